/*
 * Holds two Lottie animation views inside the FrameLayout root of the lottie_pair layout. inflate
 * creates the tree and passes it to bind. bind resolves both views by ID, first
 * lottie_animation_view and then lottie_animation_view2. The holder is built only when both are
 * found; otherwise bind throws with the missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.forecast.base.res.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LottiePairBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final LottieAnimationView animation2;

    private LottiePairBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView animation, @NonNull LottieAnimationView animation2) {
        this.root = rootView;
        this.animation = animation;
        this.animation2 = animation2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottiePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottiePairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so bind can run first; parent still shapes the root's
        // layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lottie_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottiePairBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so a break from this block leaves the failing
        // ID ready for the message; if only the second view is absent, id equals
        // R.id.lottie_animation_view2.
        missingId: {
            id = R.id.lottie_animation_view;
            // A view under this ID that is not a LottieAnimationView throws ClassCastException
            // through the generic return type.
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.lottie_animation_view2;
            LottieAnimationView animation2 = ViewBindings.findChildViewById(rootView, id);
            if (animation2 == null) {
                break missingId;
            }

            // The root must be a FrameLayout; it is cast directly rather than looked up.
            return new LottiePairBinding((FrameLayout) rootView, animation, animation2);
        }
        // Converts the integer ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
