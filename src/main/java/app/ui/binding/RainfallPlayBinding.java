/*
 * Binds the rainfall_play layout, holding a color level view, a play button view and a play view
 * under a FrameLayout root. inflate creates the tree from R.layout.rainfall_play and passes it to
 * bind. bind looks up the three children in a fixed order, color_level_view, then
 * rainfall_play_button_view, then rainfall_play_view. It stops at the first one that is absent and
 * throws, so a returned instance always has all three fields set.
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
import app.weather.forecast.widget.ColorLevelView;
import app.weather.forecast.widget.RainfallPlayButtonView;
import app.weather.forecast.widget.RainfallPlayView;

public final class RainfallPlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ColorLevelView colorLevelView;

    @NonNull
    public final RainfallPlayButtonView playButtonView;

    @NonNull
    public final RainfallPlayView playView;

    /**
     * All arguments are non-null by the time bind calls this, because every lookup is checked
     * before the call.
     */
    private RainfallPlayBinding(@NonNull FrameLayout rootView, @NonNull ColorLevelView colorLevelView,
            @NonNull RainfallPlayButtonView playButtonView, @NonNull RainfallPlayView playView) {
        this.root = rootView;
        this.colorLevelView = colorLevelView;
        this.playButtonView = playButtonView;
        this.playView = playView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RainfallPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RainfallPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the view is bound before it joins the hierarchy; when
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.rainfall_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RainfallPlayBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block falls through to the throw; for example, if the button
        // view is missing, id still equals R.id.rainfall_play_button_view and the play view is
        // never searched.
        missingId: {
            id = R.id.color_level_view;
            ColorLevelView colorLevelView = ViewBindings.findChildViewById(rootView, id);
            if (colorLevelView == null) {
                break missingId;
            }

            id = R.id.rainfall_play_button_view;
            // The generic result is assigned to the custom type, so a view of another class under
            // this ID throws ClassCastException.
            RainfallPlayButtonView playButtonView = ViewBindings.findChildViewById(rootView, id);
            if (playButtonView == null) {
                break missingId;
            }

            id = R.id.rainfall_play_view;
            RainfallPlayView playView = ViewBindings.findChildViewById(rootView, id);
            if (playView == null) {
                break missingId;
            }

            // The root is cast, not looked up, and must be a FrameLayout.
            return new RainfallPlayBinding((FrameLayout) rootView, colorLevelView, playButtonView,
                    playView);
        }
        // Reports the resource name of the failing ID rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
