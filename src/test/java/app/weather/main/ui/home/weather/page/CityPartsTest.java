/*
 * Tests single home-page parts outside MainActivity, each hosted on a plain AppCompatActivity.
 * NATIVE graphics makes drawing produce real output. Views get exact sizes from layout() and are
 * then driven directly. The tests cover clicks and scrolls on the daily view, a recorded drawing
 * of the minutes chart, header progress on a scroll view, video playback tied to visibility and
 * the lifecycle, and alert and life-index rows. They also cover LiveData rebinding, round-robin
 * allotment and the current-hour check.
 */
package app.weather.main.ui.home.weather.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidweather.projects.actshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import apa.app.base.util.GsonProvider;
import app.client.ui.widget.RecordingCanvas;
import app.client.ui.widget.VideoLayout;
import app.permission.request.AlertLevel;
import app.weather.main.ad.AdAllotManager;
import app.weather.main.adapter.ItemListAdapter;
import app.weather.main.base.DateChecks;
import app.weather.main.card.life.drawable.ColorBackground;
import app.weather.main.data.bean.ArticleItem;
import app.weather.main.data.bean.MinuteForecast;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.forecast.daily.widget.view.DailyForecastView;
import app.weather.main.forecast.daily.widget.view.DayForecast;
import app.weather.main.scroll.header.ScrollHeaderController;
import app.weather.main.ui.home.widget.LifeIndexPanel;
import app.weather.main.video.player.view.WeatherVideoView;
import app.weather.main.widget.view.MinutesChart;
import app.weather.main.widget.view.VideoController;
import livedata.LiveDataBinder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityPartsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own resumed activity and
     * controller.
     */
    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final AppCompatActivity activity = controller.get();

    /**
     * Measures with EXACTLY specs and lays the view out at the origin, so it and its children get
     * real sizes at once. layout(v, 100, 400) gives a 100 × 400 view.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void dailyViewReportsTheClickedDayAndTheFirstUserScroll() {
        DailyForecastView view = new DailyForecastView(activity, null);
        List<DayForecast> days = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Five days spaced 86,400,000 ms apart with otherwise identical values, so only the
            // time tells them apart.
            days.add(new DayForecast(i * 86_400_000L, "晴", "多云", R.drawable.ic_sun, R.drawable.ic_sun, 9, 1, "北风", 3, "良", 0xFFE9B23C));
        }
        view.setData(days);
        List<DayForecast> clicked = new ArrayList<>();
        int[] scrolls = {0};
        view.setOnClickWeatherListener(clicked::add);
        view.setOnUserScrollListener(() -> scrolls[0]++);
        // The layout must happen before the click; the third child (index 2) of the first child is
        // then expected to report days.get(2).
        layout(view, 100, 400);
        ((ViewGroup) view.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(Arrays.asList(days.get(2)), clicked);

        // A scroll with no touch yet is not counted as a user scroll.
        view.scrollTo(10, 0);
        assertEquals(0, scrolls[0]);
        // After a DOWN event, two further scrolls give a single report, because only the first
        // user scroll is reported.
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.scrollTo(40, 0);
        view.scrollTo(80, 0);
        assertEquals(1, scrolls[0]);
    }

    @Test
    public void minutesChartLabelsEveryHalfHour() {
        MinutesChart chart = new MinutesChart(activity, null);
        List<MinutesChart.Point> points = new ArrayList<>();
        // 120 points, one per minute, with heights from 0 up to 119/240, just under 0.5.
        for (int i = 0; i < 120; i++) {
            points.add(new MinutesChart.Point(i + "分", i / 240f));
        }
        chart.setData(MinuteForecast.Type.RAIN, points);
        // Renders the chart at 480 × 120 while recording drawn texts and the path count. Labels
        // fall every 30 points, giving 0, 30, 60 and 90 plus one path.
        RecordingCanvas canvas = RecordingCanvas.draw(chart, 480, 120);
        assertEquals(Arrays.asList("0分", "30分", "60分", "90分"), canvas.texts);
        assertEquals(1, canvas.paths);
    }

    @Test
    public void headerProgressFollowsTheScrollWithinItsRange() {
        NestedScrollView scroll = new NestedScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(1000);
        scroll.addView(content);
        View header = new View(activity);
        activity.setContentView(scroll);
        // The content is 1000 px tall inside a 100 px viewport, which leaves room to scroll to 80.
        layout(scroll, 100, 100);
        ScrollHeaderController header1 = new ScrollHeaderController(scroll, header);
        List<Float> progress = new ArrayList<>();
        // Progress runs from 0 to 1 between scroll 10 and 30. Scroll 20 gives (20 − 10) / 20 =
        // 0.5, 80 clamps to 1, and 5 clamps to 0.
        header1.setRange(10, 30);
        header1.setOnProgressListener(progress::add);
        header1.attach(scroll);
        scroll.scrollTo(0, 20);
        scroll.scrollTo(0, 80);
        scroll.scrollTo(0, 5);
        assertEquals(Arrays.asList(0.5f, 1f, 0f), progress);
        // After the last progress of 0, the header's alpha is 0.
        assertEquals(0f, header.getAlpha(), 0f);
    }

    @Test
    public void videoPlaysOnlyWhileSeenAndResumed() {
        FrameLayout root = new FrameLayout(activity);
        VideoLayout layout = new VideoLayout(activity);
        WeatherVideoView video = new WeatherVideoView(activity, null);
        layout.addView(video);
        root.addView(layout, new ViewGroup.LayoutParams(200, 200));
        activity.setContentView(root);
        ArticleItem article = new ArticleItem();
        article.video_url = "http://localhost/video.mp4";
        // Registers this URL with the shadow player as a 1000 ms clip, so preparing it succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(article.video_url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        video.setActive(true);
        new VideoController(activity, activity, layout, video, article);
        // Nothing plays at construction; playback starts only once main-looper time passes.
        assertFalse(video.isPlaying());

        // A second of main-looper time lets the pending work start playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(video.isPlaying());
        // Pausing the activity stops the video, and resuming starts it again.
        controller.pause();
        assertFalse(video.isPlaying());
        controller.resume();
        assertTrue(video.isPlaying());
        // Hiding the layout stops playback once another second of looper time has run.
        layout.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(video.isPlaying());
    }

    @Test
    public void alertRowsShowTheirAlertsAndReportClicks() {
        WeatherData.BeanAlert alerts = GsonProvider.getGson().fromJson("{\"item\": ["
                + "{\"title\": \"大风黄色预警\", \"code\": \"0502\"}, {\"title\": \"雷电红色预警\", \"code\": \"0904\"}]}",
                WeatherData.BeanAlert.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ItemListAdapter<AlertItem> adapter = new ItemListAdapter<>();
        list.setAdapter(adapter);
        activity.setContentView(list);
        List<Object> clicked = new ArrayList<>();
        // The listener records each clicked holder's item, so the check below compares item
        // identity.
        adapter.setOnItemClickListener((parent, holder, view, position) -> clicked.add(holder.getItem()));
        AlertListController alertList = new AlertListController(list, adapter);
        List<AlertItem> items = Arrays.asList(new AlertItem(alerts.getItem().get(0)), new AlertItem(alerts.getItem().get(1)));
        alertList.setAlerts(items);
        layout(list, 400, 800);

        assertEquals(2, list.getChildCount());
        TextView title = list.getChildAt(1).findViewById(R.id.alert_title);
        assertEquals("雷电红色预警", title.getText().toString());
        assertEquals(AlertLevel.L_04.getTextcolor(), title.getCurrentTextColor());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(items.get(1)), clicked);
        // An empty alert list hides the RecyclerView entirely.
        alertList.setAlerts(new ArrayList<>());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void lifeIndexPanelShowsFourItemsInOrder() {
        WeatherData.BeanRealtime realtime = GsonProvider.getGson().fromJson("{"
                + "\"dressing\": {\"desc\": \"冷\"}, \"cold_risk\": {\"desc\": \"易发\"},"
                + "\"car_washing\": {\"desc\": \"适宜\"}, \"ultraviolet\": {\"desc\": \"\"}}", WeatherData.BeanRealtime.class);
        RecyclerView list = new RecyclerView(activity);
        // The panel looks up its list by this id from the tts module's R, so the id is set before
        // the panel is built.
        list.setId(com.third.party.tts.R.id.ssrlfCviewCalendarRecyclerView);
        FrameLayout page = new FrameLayout(activity);
        page.addView(list);
        activity.setContentView(page);
        // Bound before layout; the rows are only created once layout() runs below.
        new LifeIndexPanel(page).bindRealtimeItem(realtime);
        layout(page, 400, 400);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.ssrlfCviewTitle)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.ssrlfCviewValue)).getText());
        }
        // Rows come in the fixed order dressing, cold risk, car washing and ultraviolet, and an
        // empty desc shows as "-".
        assertEquals(Arrays.asList("穿衣:冷", "感冒:易发", "洗车:适宜", "紫外线:-"), shown);
    }

    @Test
    public void binderMovesAnObserverToItsNewLiveData() {
        LiveDataBinder binder = new LiveDataBinder(activity);
        MutableLiveData<String> first = new MutableLiveData<>("a");
        MutableLiveData<String> second = new MutableLiveData<>("b");
        List<String> seen = new ArrayList<>();
        Observer<String> observer = seen::add;
        binder.bind(first, observer);
        // Binding the same observer to a second LiveData detaches it from the first, so it sees
        // "a" and then "b" but never "c".
        binder.bind(second, observer);
        first.setValue("c");
        assertFalse(first.hasObservers());
        assertEquals(Arrays.asList("a", "b"), seen);
        // unbindAll also removes the observer from the LiveData it is currently bound to.
        binder.unbindAll();
        assertFalse(second.hasObservers());
    }

    @Test
    public void allotHandsOutItemsInTurn() {
        AdAllotManager<String> allot = new AdAllotManager<>("a", "b", "c");
        // Items are handed out in turn and wrap around, so the fourth call returns "a" again.
        assertEquals(Arrays.asList("a", "b", "c", "a"), Arrays.asList(allot.get(), allot.get(), allot.get(), allot.get()));
    }

    @Test
    public void currentHourIsTheHourGoingOnNow() {
        // The pattern cuts the time down to the hour, so 14:37 becomes 14:00. Only the string for
        // the current hour counts; the hour before and the hour after do not.
        SimpleDateFormat hour = new SimpleDateFormat("yyyy-MM-dd HH:00", Locale.US);
        long now = System.currentTimeMillis();
        assertTrue(DateChecks.isCurrentHour(hour.format(now)));
        assertFalse(DateChecks.isCurrentHour(hour.format(now - 3_600_000L)));
        assertFalse(DateChecks.isCurrentHour(hour.format(now + 3_600_000L)));
    }

    @Test
    public void partNameHelpersReturnTheNameTwice() {
        RecyclerView list = new RecyclerView(activity);
        // The panel needs a list with this id inside its page, as in
        // lifeIndexPanelShowsFourItemsInOrder.
        list.setId(com.third.party.tts.R.id.ssrlfCviewCalendarRecyclerView);
        FrameLayout page = new FrameLayout(activity);
        page.addView(list);
        // Each helper returns the simple class name twice; ColorBackground's is named
        // getSimpleNameDoubled.
        assertEquals("LifeIndexPanelLifeIndexPanel", new LifeIndexPanel(page).getSimpleNameTwice());
        assertEquals("ColorBackgroundColorBackground", new ColorBackground(0xFF336699).getSimpleNameDoubled());
    }
}
