/*
 * Shows text on a left-to-right two-colour gradient background with rounded corners.
 */
package app.weather.main.widget.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.lib.common.ui.util.Dimen;

/**
 * The minute rain's words, on a rounded gradient.
 */
public class MinutesDetailView extends AppCompatTextView {
    public MinutesDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradient(int startColor, int endColor) {
        // A new drawable is built on every call, and it replaces any background set before.
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        background.setCornerRadius(Dimen.dp(8));
        setBackground(background);
    }
}
