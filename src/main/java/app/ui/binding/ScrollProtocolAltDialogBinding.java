/*
 * Binds a scrolling dialog layout with a ConstraintLayout root, an inner ConstraintLayout, a
 * ScrollView, one image view and four text views. It looks up the same seven ids, in the same
 * order, as ScrollProtocolDialogBinding but inflates a different layout resource, so each layout
 * must contain all seven ids. inflate delegates to bind, which constructs the binding only once
 * every child is found.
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

public final class ScrollProtocolAltDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView nextText;

  /**
   * A separate view from the root: it is found by id among the root's descendants.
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
   * Parameters arrive in lookup order; the four TextViews are interchangeable to the compiler, so
   * order mistakes bind the wrong text.
   */
  private ScrollProtocolAltDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static ScrollProtocolAltDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollProtocolAltDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent; true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.apak9lhaczh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollProtocolAltDialogBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    // The first lookup returning null breaks out with id unchanged; if scrollView and nextText are
    // both absent, the exception names scrollView.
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

      // The root cast follows all lookups, so a wrong root type fails with ClassCastException only
      // once every child exists.
      return new ScrollProtocolAltDialogBinding((ConstraintLayout) rootView, parentLayout,
          scrollView, titleText, closeImg, exitText, nextText, protocolText);
    }
    // The message carries the package:type/entry name from getResourceName rather than the integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
