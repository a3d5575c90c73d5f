/*
 * Robolectric tests for Hour24View that feed it generated hourly forecasts through setForecastData
 * and check what it shows. They cover the hour labels it draws (captured with RecordingCanvas),
 * the temperature range, the description, and the paired sunrise and sunset labels. They also
 * check that the scroll offset passes between two views, and that requestRefresh called from a
 * worker thread takes effect only once the main looper runs. Each test gets a fresh activity and
 * view, because JUnit builds a new instance of the class for every test method.
 */
package apa.oyuapa.drszkdp.bkqst;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.client.ui.widget.RecordingCanvas;
import app.weather.ui.module.res.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Hour24ViewTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final Hour24View view = new Hour24View(activity);

    /**
     * Builds a forecast whose hour i is labelled (8 + i) % 24 o'clock, moving to the next day when
     * the hour wraps, so i = 16 is 00:00. Temperatures cycle as i % 7 - 2, which gives -2 up to 4
     * once there are at least seven hours, or -2, -1, 0 for three.
     */
    private static HourlyForecast forecast(int hours, String desc) {
        HourlyForecast forecast = new HourlyForecast();
        for (int i = 0; i < hours; i++) {
            HourlyForecast.ForecastHour hour = new HourlyForecast.ForecastHour();
            hour.mPredictTime = String.format("2026-12-%02d %02d:00", 16 + (8 + i) / 24, (8 + i) % 24);
            hour.mTemperature = i % 7 - 2;
            hour.mCondition = "晴";
            hour.mWindLevel = "3级";
            forecast.mForecastHour.add(hour);
        }
        forecast.mDesc = desc;
        return forecast;
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFirst24HoursInOrderWithTheirRange() {
        activity.setContentView(view);
        HourlyForecast forecast = forecast(30, "Clear all day");
        // One hour has no wind level, and the checks below still expect all 24 hour labels.
        forecast.mForecastHour.get(1).mWindLevel = null;
        view.setForecastData(forecast, "06:50", "17:10", 0);
        List<String> times = new ArrayList<>();
        // Only strings shaped like an hour label are kept, so other text drawn alongside them is
        // ignored. With 30 hours supplied, exactly the first 24 labels, 08:00 round to 07:00, must
        // appear in order.
        for (String text : RecordingCanvas.draw(view, 2400, 600).texts) {
            if (text.matches("\\d\\d:00")) {
                times.add(text);
            }
        }
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            expected.add(String.format("%02d:00", (8 + i) % 24));
        }
        assertEquals(expected, times);
        // From the temperature cycle: the highest value is 6 - 2 = 4 and the lowest is 0 - 2 = -2.
        assertEquals("4°", text(R.id.hour24_high_temp));
        assertEquals("-2°", text(R.id.hour24_low_temp));
        assertEquals("Clear all day", text(R.id.hour24_desc));
        assertEquals("06:50", text(R.id.hour24_rise_time));

        // Redrawn at a 400 pixel width before hour24_scroll is scrolled by 120; hour24_now must
        // then report the same offset.
        RecordingCanvas.draw(view, 400, 600);
        view.findViewById(R.id.hour24_scroll).scrollTo(120, 0);
        assertEquals(120, view.findViewById(R.id.hour24_now).getScrollX());

        // An empty description hides the description view entirely rather than leaving blank
        // space.
        view.setForecastData(forecast(3, ""), "06:50", "17:10", 0);
        assertEquals(View.GONE, view.findViewById(R.id.hour24_desc).getVisibility());
    }

    @Test
    public void sunTimesShowOnlyAsAPair() {
        // With only the sunrise given, both sun labels stay invisible; supplying both makes them
        // show.
        view.setForecastData(forecast(3, null), "06:50", null, 0);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.hour24_rise_time).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.hour24_set_time).getVisibility());
        view.setForecastData(forecast(3, null), "06:50", "17:10", 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.hour24_set_time).getVisibility());
    }

    @Test
    public void refreshFromAnotherThreadRunsOnTheMainThread() throws Exception {
        // Three hours give a high of 0°. The text is cleared first so that the refresh's effect
        // can be seen.
        view.setForecastData(forecast(3, null), null, null, 0);
        TextView high = view.findViewById(R.id.hour24_high_temp);
        high.setText("");
        Thread thread = new Thread(view::requestRefresh);
        thread.start();
        // requestRefresh on another thread changes nothing by itself, and the text comes back only
        // after the main looper is idled.
        thread.join();
        assertEquals("", high.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0°", high.getText().toString());
    }

    @Test
    public void hourPartsNameHelpersReturnTheNameTwice() {
        assertEquals("Hour24ViewHour24View", view.getClassNameEcho());
        assertEquals("RefreshRunnableRefreshRunnable", new RefreshRunnable(view).getClassNameEcho());
        assertEquals("ScrollForwarderScrollForwarder", new ScrollForwarder(view).getClassNameEcho());
        assertEquals("ObserverActionObserverAction",
                new ObserverAction(new HourlyController.MyLifecycleObserver(view)).getClassNameAlias());
        assertEquals("ViewSizeHelperViewSizeHelper", new ViewSizeHelper().getClassNameMirror());
    }
}
