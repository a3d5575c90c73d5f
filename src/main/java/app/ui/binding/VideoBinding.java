package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.weather.forecast.base.res.R;

/**
 * Holds the TextureView and the thumbnail ImageView of the video layout. Both are required.
 */
public final class VideoBinding implements h0.c_2 {
    @a.a0_2
    private final FrameLayout root;

    @a.a0_2
    public final TextureView videoDisplay;

    @a.a0_2
    public final ImageView videoThumb;

    private VideoBinding(@a.a0_2 FrameLayout rootView, @a.a0_2 TextureView videoDisplay,
            @a.a0_2 ImageView videoThumb) {
        this.root = rootView;
        this.videoDisplay = videoDisplay;
        this.videoThumb = videoThumb;
    }

    @Override
    @a.a0_2
    public FrameLayout getRoot() {
        return root;
    }

    @a.a0_2
    public static VideoBinding inflate(@a.a0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @a.a0_2
    public static VideoBinding inflate(@a.a0_2 LayoutInflater inflater, @a.b0_2 ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only. A null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @a.a0_2
    public static VideoBinding bind(@a.a0_2 View rootView) {
        int id;
        // video_display is checked before video_thumb. The first absent view stops the checks and
        // is the one reported.
        missingId: {
            id = R.id.video_display;
            TextureView videoDisplay = (TextureView) h0.d_2.a(rootView, id);
            if (videoDisplay == null) {
                break missingId;
            }

            id = R.id.video_thumb;
            ImageView videoThumb = (ImageView) h0.d_2.a(rootView, id);
            if (videoThumb == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new VideoBinding((FrameLayout) rootView, videoDisplay, videoThumb);
        }
        // id still holds the ID of the view that was not found, and its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
