package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.weather.forecast.base.res.R;

/**
 * The toast layout's root is also exposed as toastContainer. toastTips is the only child that is
 * looked up.
 */
public final class ToastBinding implements h0.c_2 {
    @a.a0_2
    private final FrameLayout root;

    @a.a0_2
    public final FrameLayout toastContainer;

    @a.a0_2
    public final TextView toastTips;

    private ToastBinding(@a.a0_2 FrameLayout rootView, @a.a0_2 FrameLayout toastContainer,
            @a.a0_2 TextView toastTips) {
        this.root = rootView;
        this.toastContainer = toastContainer;
        this.toastTips = toastTips;
    }

    @Override
    @a.a0_2
    public FrameLayout getRoot() {
        return root;
    }

    @a.a0_2
    public static ToastBinding inflate(@a.a0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @a.a0_2
    public static ToastBinding inflate(@a.a0_2 LayoutInflater inflater, @a.b0_2 ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @a.a0_2
    public static ToastBinding bind(@a.a0_2 View rootView) {
        // A root that is not a FrameLayout throws ClassCastException here, before any lookup.
        FrameLayout toastContainer = (FrameLayout) rootView;

        int id = R.id.toast_tips;
        TextView toastTips = (TextView) h0.d_2.a(rootView, id);
        if (toastTips == null) {
            // With a single required child, the missing-ID failure is raised inline and not
            // through a labeled block.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same object is passed as both root and toastContainer.
        return new ToastBinding(toastContainer, toastContainer, toastTips);
    }
}
