package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.weather.forecast.base.res.R;

/**
 * Holds the two ImageViews of the image_pair layout, image_view and image_view_anim. Both are
 * required.
 */
public final class ImagePairBinding implements h0.c_2 {
    @a.a0_2
    private final FrameLayout root;

    @a.a0_2
    public final ImageView image;

    @a.a0_2
    public final ImageView animImage;

    private ImagePairBinding(@a.a0_2 FrameLayout rootView, @a.a0_2 ImageView image,
            @a.a0_2 ImageView animImage) {
        this.root = rootView;
        this.image = image;
        this.animImage = animImage;
    }

    @Override
    @a.a0_2
    public FrameLayout getRoot() {
        return root;
    }

    @a.a0_2
    public static ImagePairBinding inflate(@a.a0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @a.a0_2
    public static ImagePairBinding inflate(@a.a0_2 LayoutInflater inflater,
            @a.b0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.image_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @a.a0_2
    public static ImagePairBinding bind(@a.a0_2 View rootView) {
        int id;
        // image_view is checked first. If both views are missing, only image_view is reported.
        missingId: {
            id = R.id.image_view;
            ImageView image = (ImageView) h0.d_2.a(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_view_anim;
            ImageView animImage = (ImageView) h0.d_2.a(rootView, id);
            if (animImage == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's root is a FrameLayout.
            return new ImagePairBinding((FrameLayout) rootView, image, animImage);
        }
        // The resource name of the missing ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
