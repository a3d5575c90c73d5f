/*
 * Binds an error layout whose root ConstraintLayout is itself exposed as errorLayout, alongside
 * two image views and two text views. inflate loads the layout and delegates to bind, which checks
 * the four children in a fixed order and builds the binding only if all are present.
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

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView messageText;

  /**
   * rootView and errorLayout receive the same object; the remaining parameters follow bind's
   * lookup order.
   */
  private ErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayout, @NonNull ImageView bgView,
      @NonNull TextView confirmText, @NonNull ImageView logoView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.confirmText = confirmText;
    this.errorLayout = errorLayout;
    this.logoView = logoView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.apak9lhadbv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    // Inside this block the root is cast before any lookup, so a root of another type throws
    // ClassCastException even when every child exists; findChildViewById searches only
    // descendants, which is why the root is not looked up by id.
    missingId: {
      // The root view itself is the error layout.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

      id = R.id.apak9itaifd;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.apak9itaife;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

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

      return new ErrorViewBinding(errorLayout, errorLayout, bgView, confirmText, logoView,
          messageText);
    }
    // A missing child is reported by its resource name; if bgView and logoView are both absent,
    // only the bgView id is named, since lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
