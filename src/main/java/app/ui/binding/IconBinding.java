/*
 * Binds the icon layout, whose root is a single ImageView with no children to look up. inflate
 * builds the view and passes it to bind, which only checks the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.weather.forecast.base.res.R;

public final class IconBinding implements ViewBinding {
    @NonNull
    private final ImageView root;

    private IconBinding(@NonNull ImageView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static IconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so this check turns a null root into an
        // exception with a clear message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an ImageView.
        return new IconBinding((ImageView) rootView);
    }
}
