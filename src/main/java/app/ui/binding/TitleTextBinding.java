package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.weather.forecast.base.res.R;

/**
 * Binding for the title_text layout, whose only view is its TextView root. There are no child
 * lookups to fail.
 */
public final class TitleTextBinding implements h0.c_2 {
    @a.a0_2
    private final TextView root;

    private TitleTextBinding(@a.a0_2 TextView rootView) {
        this.root = rootView;
    }

    @Override
    @a.a0_2
    public TextView getRoot() {
        return root;
    }

    @a.a0_2
    public static TitleTextBinding inflate(@a.a0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @a.a0_2
    public static TitleTextBinding inflate(@a.a0_2 LayoutInflater inflater, @a.b0_2 ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @a.a0_2
    public static TitleTextBinding bind(@a.a0_2 View rootView) {
        // Casting null succeeds and nothing else touches the view. This check is what rejects a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TitleTextBinding((TextView) rootView);
    }
}
