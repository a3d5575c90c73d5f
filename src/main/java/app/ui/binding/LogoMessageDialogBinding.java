/*
 * Binds a small dialog layout with a ConstraintLayout root holding one image view and three text
 * views. inflate loads the layout and passes its root to bind, which looks the four children up in
 * order and only builds the binding when all are present, throwing with the first missing id
 * otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.main.ui.res.R;

public final class LogoMessageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows bind's lookups, not field order; the three TextViews can be swapped
   * without a compile error.
   */
  private LogoMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoView, @NonNull TextView messageText, @NonNull TextView confirmText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.logoView = logoView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog root itself; attaching requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.apak9lhacxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoMessageDialogBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    // If messageText and titleText are both absent, the break at messageText leaves id set to its
    // id, so only that one is named.
    missingId: {
      id = R.id.apak9itaigy;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.apak9itaihc;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.apak9itaihi;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.apak9itaiig;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type surfaces as
      // ClassCastException here.
      return new LogoMessageDialogBinding((ConstraintLayout) rootView, logoView, messageText,
          confirmText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
