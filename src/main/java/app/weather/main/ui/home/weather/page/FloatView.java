package app.weather.main.ui.home.weather.page;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.weather.main.forecast.QuadTextItem;

/**
 * Stand-in for the page's floating ad slot (no ad service here): it shows the text of the item
 * it is given, and hides itself while that text is empty.
 */
public class FloatView extends AppCompatTextView {
    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setItem(QuadTextItem item) {
        setText(item == null ? null : item.primaryText);
        setVisibility(TextUtils.isEmpty(getText()) ? GONE : VISIBLE);
    }
}
