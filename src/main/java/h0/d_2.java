package h0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups for the bindings.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * The child of rootView with this id, or null.
     */
    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
