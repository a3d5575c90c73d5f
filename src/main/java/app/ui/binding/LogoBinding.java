/*
 * Binds the logo layout, whose root is a single ImageView. inflate builds it and passes it to
 * bind, which checks it for null and casts it.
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

public final class LogoBinding implements ViewBinding {
    @NonNull
    private final ImageView root;

    private LogoBinding(@NonNull ImageView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static LogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true it must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogoBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at runtime, so a null root fails here with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an ImageView.
        return new LogoBinding((ImageView) rootView);
    }
}
