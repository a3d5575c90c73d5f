/*
 * Binds the toast layout, whose FrameLayout root is also exposed as the container alongside one
 * tip TextView. inflate creates the tree and passes it to bind. bind needs only one lookup, so it
 * checks for it directly instead of using a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.forecast.base.res.R;

public final class ToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout toastContainer;

    @NonNull
    public final TextView toastTips;

    private ToastBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout toastContainer,
            @NonNull TextView toastTips) {
        this.root = rootView;
        this.toastContainer = toastContainer;
        this.toastTips = toastTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because it is added by hand after
        // inflation.
        View root = inflater.inflate(R.layout.toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastBinding bind(@NonNull View rootView) {
        // The root is the toast container, so a root that is not a FrameLayout throws
        // ClassCastException before any lookup runs.
        FrameLayout toastContainer = (FrameLayout) rootView;

        int id = R.id.toast_tips;
        TextView toastTips = ViewBindings.findChildViewById(rootView, id);
        // With a single required child there is no failure path to share, so the message is built
        // in place from the toast_tips resource name.
        if (toastTips == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Passes the same object twice, so root and toastContainer always refer to one view.
        return new ToastBinding(toastContainer, toastContainer, toastTips);
    }
}
