/*
 * Holds typed references to the views of one inflated dialog layout whose root is a
 * ConstraintLayout: a guideline and six text views. Both inflate overloads load the layout and
 * pass its root to bind, which can also be called on a view inflated elsewhere. bind finds each
 * child once by id and hands them to the private constructor, so the finished binding never looks
 * anything up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.main.ui.res.R;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in bind's lookup order, not field order; six are TextViews, so swapped
   * arguments would compile and bind the wrong views.
   */
  private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull TextView content3, @NonNull TextView titleText, @NonNull TextView cancelButton,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.centerGuideline = centerGuideline;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.apak9lhacxw, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id; if
    // content1 and content3 are both absent, the exception names content1.
    missingId: {
      id = R.id.apak9itaibh;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.apak9itaicr;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.apak9itaics;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.apak9itaict;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.apak9itaidv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.apak9itaifg;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.apak9itaihi;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Children are checked before this cast, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when all seven views exist.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, centerGuideline, content1,
          content2, content3, titleText, cancelButton, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
