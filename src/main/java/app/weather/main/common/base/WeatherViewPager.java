package app.weather.main.common.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home's pager of cities, drawn under the status bar on dark weather pictures.
 */
public class WeatherViewPager extends ViewPager {
    public WeatherViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether the status bar over the pager wants dark icons: no, the pictures are dark.
     */
    public boolean getStatusBarStyle() {
        return false;
    }
}
