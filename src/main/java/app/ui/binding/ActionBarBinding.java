package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.weather.forecast.base.res.R;

/**
 * Holds the views of the action_bar layout. Its root object also serves as the actionBar field.
 */
public final class ActionBarBinding implements h0.c_2 {
    @a.a0_2
    private final ConstraintLayout root;

    @a.a0_2
    public final LinearLayout leftLayout;

    @a.a0_2
    public final LinearLayout rightLayout;

    @a.a0_2
    public final ConstraintLayout actionBar;

    @a.a0_2
    public final TextView titleView;

    private ActionBarBinding(@a.a0_2 ConstraintLayout rootView, @a.a0_2 LinearLayout leftLayout,
            @a.a0_2 LinearLayout rightLayout, @a.a0_2 ConstraintLayout actionBar,
            @a.a0_2 TextView titleView) {
        this.root = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.actionBar = actionBar;
        this.titleView = titleView;
    }

    @Override
    @a.a0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @a.a0_2
    public static ActionBarBinding inflate(@a.a0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @a.a0_2
    public static ActionBarBinding inflate(@a.a0_2 LayoutInflater inflater,
            @a.b0_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens just below when
        // requested, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @a.a0_2
    public static ActionBarBinding bind(@a.a0_2 View rootView) {
        int id;
        missingId: {
            id = R.id.left_layout;
            LinearLayout leftLayout = (LinearLayout) h0.d_2.a(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = (LinearLayout) h0.d_2.a(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // The root is the action bar itself, so no lookup is made and it can never be reported
            // missing. id still holds right_layout's ID, but it is reset before the next check.
            ConstraintLayout actionBar = (ConstraintLayout) rootView;

            id = R.id.title_view;
            TextView titleView = (TextView) h0.d_2.a(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // root and actionBar are the same object.
            return new ActionBarBinding((ConstraintLayout) rootView, leftLayout, rightLayout,
                    actionBar, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
