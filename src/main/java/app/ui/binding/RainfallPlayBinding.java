package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.weather.forecast.base.res.R;
import app.weather.forecast.widget.ColorLevelView;
import app.weather.forecast.widget.RainfallPlayButtonView;
import app.weather.forecast.widget.RainfallPlayView;

/**
 * Holds the color level, play button and play views of the rainfall_play layout. All three are
 * required, and bind throws if any is absent.
 */
public final class RainfallPlayBinding implements h0.c_2 {
    @a.a0_2
    private final FrameLayout root;

    @a.a0_2
    public final ColorLevelView colorLevelView;

    @a.a0_2
    public final RainfallPlayButtonView playButtonView;

    @a.a0_2
    public final RainfallPlayView playView;

    private RainfallPlayBinding(@a.a0_2 FrameLayout rootView, @a.a0_2 ColorLevelView colorLevelView,
            @a.a0_2 RainfallPlayButtonView playButtonView, @a.a0_2 RainfallPlayView playView) {
        this.root = rootView;
        this.colorLevelView = colorLevelView;
        this.playButtonView = playButtonView;
        this.playView = playView;
    }

    @Override
    @a.a0_2
    public FrameLayout getRoot() {
        return root;
    }

    @a.a0_2
    public static RainfallPlayBinding inflate(@a.a0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @a.a0_2
    public static RainfallPlayBinding inflate(@a.a0_2 LayoutInflater inflater,
            @a.b0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. A null parent combined with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.rainfall_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @a.a0_2
    public static RainfallPlayBinding bind(@a.a0_2 View rootView) {
        int id;
        // Lookups run in the order below. The first null breaks to the throw, with id still naming
        // that view, so later views are not checked.
        missingId: {
            id = R.id.color_level_view;
            ColorLevelView colorLevelView = (ColorLevelView) h0.d_2.a(rootView, id);
            if (colorLevelView == null) {
                break missingId;
            }

            id = R.id.rainfall_play_button_view;
            RainfallPlayButtonView playButtonView = (RainfallPlayButtonView) h0.d_2.a(rootView, id);
            if (playButtonView == null) {
                break missingId;
            }

            id = R.id.rainfall_play_view;
            RainfallPlayView playView = (RainfallPlayView) h0.d_2.a(rootView, id);
            if (playView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top element is a
            // FrameLayout.
            return new RainfallPlayBinding((FrameLayout) rootView, colorLevelView, playButtonView,
                    playView);
        }
        // The message carries the resource name of the first missing view, not its numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
