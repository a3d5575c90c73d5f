/*
 * Adds an 8dp top gap to each row after the first.
 */
package app.weather.main.ui.home.weather.page;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.lib.common.ui.util.Dimen;

/**
 * 8dp between the rows of a list.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0, and a view with no adapter position (NO_POSITION is -1), get no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = (int) Dimen.dp(8);
        }
    }
}
