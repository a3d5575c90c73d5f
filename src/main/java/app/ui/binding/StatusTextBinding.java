/*
 * Binds the status_text layout, whose root is a single TextView. inflate creates it and passes it
 * to bind, which checks it for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.weather.forecast.base.res.R;

public final class StatusTextBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private StatusTextBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static StatusTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the result can be bound first; parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.status_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusTextBinding bind(@NonNull View rootView) {
        // Annotations are not enforced at runtime, so this check gives a null root a clear
        // exception message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        return new StatusTextBinding((TextView) rootView);
    }
}
