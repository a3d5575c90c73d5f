/*
 * Holds a TextureView and an ImageView from the video layout under a FrameLayout root, likely a
 * display surface with a still thumbnail over it. inflate creates the tree and passes it to bind.
 * bind finds video_display and then video_thumb, and returns a holder only when both are present.
 * Otherwise it throws an exception naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.forecast.base.res.R;

public final class VideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextureView videoDisplay;

    @NonNull
    public final ImageView videoThumb;

    private VideoBinding(@NonNull FrameLayout rootView, @NonNull TextureView videoDisplay,
            @NonNull ImageView videoThumb) {
        this.root = rootView;
        this.videoDisplay = videoDisplay;
        this.videoThumb = videoThumb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the root's layout params while attachToRoot is false; it must be
        // non-null when attachToParent is true, because addView follows.
        View root = inflater.inflate(R.layout.video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search means a break leaves the failing ID in id; if
        // video_display is missing, video_thumb is never searched.
        missingId: {
            id = R.id.video_display;
            // A view under video_display that is not a TextureView throws ClassCastException
            // through the generic return type.
            TextureView videoDisplay = ViewBindings.findChildViewById(rootView, id);
            if (videoDisplay == null) {
                break missingId;
            }

            id = R.id.video_thumb;
            ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
            if (videoThumb == null) {
                break missingId;
            }

            // The root must be a FrameLayout, since it is cast and not looked up.
            return new VideoBinding((FrameLayout) rootView, videoDisplay, videoThumb);
        }
        // Converts the numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
