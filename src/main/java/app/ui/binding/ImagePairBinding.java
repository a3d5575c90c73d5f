/*
 * Holds a FrameLayout root and two ImageViews from the image_pair layout, one under image_view and
 * one under image_view_anim. inflate creates the tree and passes it to bind. bind looks up both
 * children in order and either returns a fully populated holder or throws, naming the first ID it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.forecast.base.res.R;

public final class ImagePairBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView animImage;

    private ImagePairBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
            @NonNull ImageView animImage) {
        this.root = rootView;
        this.image = image;
        this.animImage = animImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; the manual addView below does the attaching, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.image_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return; since id is set before each lookup, the
        // exception names the view that was missing, for example image_view_anim when only
        // image_view is present.
        missingId: {
            id = R.id.image_view;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_view_anim;
            ImageView animImage = ViewBindings.findChildViewById(rootView, id);
            if (animImage == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, so it must be a FrameLayout or a
            // ClassCastException follows.
            return new ImagePairBinding((FrameLayout) rootView, image, animImage);
        }
        // Gives a readable resource name in the exception text in place of the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
