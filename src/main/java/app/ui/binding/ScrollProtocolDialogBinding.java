/*
 * Binds a scrolling dialog layout whose ConstraintLayout root holds an inner ConstraintLayout, a
 * ScrollView, a close image and four text views. Its fields, constructor and lookup ids match
 * ScrollProtocolAltDialogBinding; only the inflated layout resource differs, so either layout
 * yields the same set of view references. inflate hands the root to bind, which checks every child
 * before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.main.ui.res.R;

public final class ScrollProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView nextText;

  /**
   * Distinct from rootView; bind finds it among descendants, since findChildViewById does not
   * match the root itself.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match bind's call; four parameters are TextViews, so a swap compiles and
   * misroutes views.
   */
  private ScrollProtocolDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull ScrollView scrollView,
      @NonNull TextView titleText, @NonNull ImageView closeImg, @NonNull TextView exitText,
      @NonNull TextView nextText, @NonNull TextView protocolText) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.exitText = exitText;
    this.nextText = nextText;
    this.parentLayout = parentLayout;
    this.protocolText = protocolText;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects.
    View root = inflater.inflate(R.layout.apak9lhaddc, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollProtocolDialogBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id left at the failing view's id; if titleText and
    // protocolText are both absent, only titleText is reported.
    missingId: {
      id = R.id.apak9itaiaq;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.apak9itaibx;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.apak9itaidy;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.apak9itaifk;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.apak9itaigd;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.apak9itaihj;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.apak9itaihl;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      // The root is cast only after all seven children exist, so a root of another type throws
      // ClassCastException here.
      return new ScrollProtocolDialogBinding((ConstraintLayout) rootView, parentLayout, scrollView,
          titleText, closeImg, exitText, nextText, protocolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
