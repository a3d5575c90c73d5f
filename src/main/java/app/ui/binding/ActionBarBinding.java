/*
 * Wraps the views of the action_bar layout so callers reach its left and right containers and its
 * title without repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which resolves each required child by ID and returns an immutable holder. bind can also be
 * called directly on a tree that is already inflated. A missing child stops construction with an
 * exception that names the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.forecast.base.res.R;

public final class ActionBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Holds the same object as root, because bind casts rootView for both fields.
     */
    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final TextView titleView;

    private ActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout, @NonNull ConstraintLayout actionBar,
            @NonNull TextView titleView) {
        this.root = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.actionBar = actionBar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater still uses parent to build the root's layout
        // params; when attachToParent is true, parent must be non-null because it is added by hand
        // next.
        View root = inflater.inflate(R.layout.action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id on the first
        // missing view; for example, a tree with left_layout but no right_layout ends with id
        // equal to R.id.right_layout.
        missingId: {
            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // The root is the action bar container itself, so it is taken by cast rather than
            // looked up; a root that is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout actionBar = (ConstraintLayout) rootView;

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ActionBarBinding((ConstraintLayout) rootView, leftLayout, rightLayout,
                    actionBar, titleView);
        }
        // Turns the numeric ID into its resource name, giving a message such as "Missing required
        // view with ID: <package>:id/right_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
