package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.weather.forecast.base.res.R;

/**
 * Binding for the icon layout, whose only view is its ImageView root. There are no child lookups.
 */
public final class IconBinding implements h0.c_2 {
    @a.a0_2
    private final ImageView root;

    private IconBinding(@a.a0_2 ImageView rootView) {
        this.root = rootView;
    }

    @Override
    @a.a0_2
    public ImageView getRoot() {
        return root;
    }

    @a.a0_2
    public static IconBinding inflate(@a.a0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @a.a0_2
    public static IconBinding inflate(@a.a0_2 LayoutInflater inflater, @a.b0_2 ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @a.a0_2
    public static IconBinding bind(@a.a0_2 View rootView) {
        // No lookup exists to fail on a null root, and casting null succeeds. Without this check a
        // null root would be stored silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IconBinding((ImageView) rootView);
    }
}
