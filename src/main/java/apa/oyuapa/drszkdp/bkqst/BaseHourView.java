package apa.oyuapa.drszkdp.bkqst;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.TimeZone;

/**
 * An hourly forecast view: it takes the forecast and lets its hour list be scrolled and reset.
 */
public abstract class BaseHourView extends FrameLayout implements HourComponent {
    public BaseHourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setForecastData(HourlyForecast forecast, String riseTimeStr, String setTimeStr, long curTime);

    public abstract void setForecastWithTimeZone(HourlyForecast forecast, TimeZone timeZone, Long riseTime, Long setTime, long curTime);

    public abstract int[] getHour24ScrollRange();

    public abstract void resetHourList();
}
