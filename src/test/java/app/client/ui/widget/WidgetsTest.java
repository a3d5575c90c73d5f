/*
 * Robolectric tests for the shared custom widgets. Drawing is checked through RecordingCanvas,
 * which lays each view out at a fixed size and lists the circles, text, bitmap centres and paths
 * it drew. Touch, click, switch and visibility behaviour is driven directly on the views.
 * VideoLayout's polling is advanced by idling the main looper for multiples of
 * VisibilityPoller.INTERVAL_MS.
 */
package app.client.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import apa.app.base.util.ErrorInfo;
import apa.app.base.util.ErrorType;
import apa.oyuapa.drszkdp.djrf.gxtwwvj.AqiGaugeView;
import apa.oyuapa.drszkdp.djrf.gxtwwvj.InterceptSwitch;
import apa.oyuapa.drszkdp.djrf.gxtwwvj.StatusView;
import app.client.ui.res.base.R;
import app.main.core.ui.widget.ActionBarLayout;
import app.main.core.ui.widget.SunPathView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void cornerMarkDrawsItsBadgeWhereTheAttributesSay() {
        // The badge's expected centre follows from these attributes: x is 0.9 of the 200 pixel
        // width plus the 6px offset, 180 + 6 = 186, and y is 0.2 of the 100 pixel height, which is
        // 20.
        CornerMarkTextView view = new CornerMarkTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.CornerMarkText_Show, "true")
                .addAttribute(R.attr.CornerMarkText_X, "0.9")
                .addAttribute(R.attr.CornerMarkText_Y, "0.2")
                .addAttribute(R.attr.CornerMarkText_OffSet_X, "6px")
                .build());
        float[] badge = RecordingCanvas.draw(view, 200, 100).circles.get(0);
        assertEquals(186f, badge[0], 0.01f);
        assertEquals(20f, badge[1], 0.01f);
        assertEquals(5.5f, badge[2], 0.01f);

        // Turning the mark off leaves no circle drawn.
        view.setCornerMarkShow(false);
        assertTrue(RecordingCanvas.draw(view, 200, 100).circles.isEmpty());
    }

    @Test
    public void customTextViewSetsDrawableSides() {
        // Compound drawables are ordered left, top, right, bottom, so index 0 is the left side set
        // from drawableLeftCompat and index 2 is the right.
        CustomTextView view = new CustomTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawableLeftCompat, "@drawable/ic_sun").build());
        assertNotNull(view.getCompoundDrawables()[0]);
        assertNull(view.getCompoundDrawables()[2]);
        view.setDrawableRight(R.drawable.ic_sun);
        // Passing -1 is expected to clear the left drawable.
        view.setDrawableLeft(-1);
        assertNull(view.getCompoundDrawables()[0]);
        assertNotNull(view.getCompoundDrawables()[2]);
    }

    @Test
    public void noScrollViewPagerIgnoresSwipesUntilAllowed() {
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        // ViewPager handles touches only when its adapter has pages, so a two-page adapter is set
        // for the touch to reach the no-scroll check.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // By default swipes are refused both when intercepting and when handling the touch; after
        // setNoScroll(false) the same down event is consumed.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        pager.setNoScroll(false);
        assertTrue(pager.onTouchEvent(down));
    }

    @Test
    public void bezierCurveChainsCubicsThroughThePoints() {
        List<float[]> cubics = new ArrayList<>();
        Path path = new Path() {
            @Override
            public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
                cubics.add(new float[]{x1, y1, x2, y2, x3, y3});
            }
        };
        BezierCurve curve = new BezierCurve();
        // Only the second build shows up in the path, so each buildCurve replaces the previous
        // points.
        curve.buildCurve(Arrays.asList(new PointF(0, 0), new PointF(10, 10), new PointF(20, 0)));
        curve.buildCurve(Arrays.asList(new PointF(0, 0), new PointF(40, 40), new PointF(100, 0)));
        curve.appendToPath(path);
        assertEquals(2, cubics.size());
        // The expected numbers fit control points set off from each point by a quarter of the
        // chord between its neighbours. For (40, 40) that chord is (100, 0), which gives controls
        // (15, 40) and (65, 40). End points use the chord to their single neighbour, which gives
        // (10, 10) and (85, 10).
        assertTrue(Arrays.equals(new float[]{10, 10, 15, 40, 40, 40}, cubics.get(0)));
        assertTrue(Arrays.equals(new float[]{65, 40, 85, 10, 100, 0}, cubics.get(1)));

        cubics.clear();
        // With two points both ends use the same chord, (40, 40), so the controls fall a quarter
        // and three quarters along the line, at (10, 10) and (30, 30).
        curve.buildCurve(Arrays.asList(new PointF(0, 0), new PointF(40, 40)));
        curve.appendToPath(path);
        assertEquals(1, cubics.size());
        assertTrue(Arrays.equals(new float[]{10, 10, 30, 30, 40, 40}, cubics.get(0)));
    }

    @Test
    public void videoLayoutReportsAChangeAfterTwoAgreeingReadings() {
        VideoLayout layout = new VideoLayout(activity);
        // Attached to an activity at 100 by 100 so the layout has a size when its visibility is
        // read.
        activity.setContentView(layout, new ViewGroup.LayoutParams(100, 100));
        List<Boolean> changes = new ArrayList<>();
        int[] firstViews = {0};
        layout.setOnVisibleChangeListener(changes::add);
        layout.setOnFirstViewVisible(() -> firstViews[0]++);

        // One poll alone reports nothing; the second reading agrees with the first, and the change
        // to visible is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VisibilityPoller.INTERVAL_MS));
        assertTrue(changes.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VisibilityPoller.INTERVAL_MS));
        assertEquals(Arrays.asList(true), changes);
        // Gone for only one interval and then visible again: the lone hidden reading is never
        // confirmed, so no change is reported.
        layout.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VisibilityPoller.INTERVAL_MS));
        layout.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * VisibilityPoller.INTERVAL_MS));
        assertEquals(Arrays.asList(true), changes);

        // Held gone and then visible for two intervals each, both changes are reported, while the
        // first-view callback has still run only once.
        layout.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * VisibilityPoller.INTERVAL_MS));
        layout.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * VisibilityPoller.INTERVAL_MS));
        assertEquals(Arrays.asList(true, false, true), changes);
        assertEquals(1, firstViews[0]);
    }

    @Test
    public void actionBarFillsItsRowsAndColoursTheTitle() {
        ActionBarLayout bar = new ActionBarLayout(activity);
        View[] clicked = {null};
        // Image buttons go into the left row and text buttons into the right; the click listener
        // receives the button itself.
        View back = bar.addImageButton(R.drawable.ic_sun, v -> clicked[0] = v);
        bar.addTextButton("Edit", null);
        LinearLayout left = bar.findViewById(R.id.ll_left);
        assertSame(left, back.getParent());
        assertEquals(1, bar.getRightItemCount());
        back.performClick();
        assertSame(back, clicked[0]);

        // withStyle returns the bar, so the title can be set in the same chain; the light style
        // colours the title with colorBlack_alp9.
        bar.withStyle(ActionBarLayout.Style.LIGHT).setTitle("Title");
        TextView title = bar.findViewById(R.id.tv_title);
        assertEquals(activity.getColor(R.color.colorBlack_alp9), title.getCurrentTextColor());
        bar.clearLeftItems();
        bar.clearRightItems();
        assertEquals(0, left.getChildCount());
        assertEquals(0, bar.getRightItemCount());
    }

    @Test
    public void aqiGaugeShowsTheLevelOfItsValue() {
        AqiGaugeView gauge = new AqiGaugeView(activity);
        gauge.setAqiAndLogo(50, R.drawable.apak9dbdaazh);
        // The drawn text is used as the failure message and must include the value and the level
        // label expected for 50; a value of 1200 must bring a different label.
        List<String> texts = RecordingCanvas.draw(gauge, 400, 400).texts;
        assertTrue(texts.toString(), texts.contains("50") && texts.contains("良"));
        gauge.setAqiAndLogo(1200, R.drawable.apak9dbdaazh);
        assertTrue(RecordingCanvas.draw(gauge, 400, 400).texts.contains("严重"));
    }

    @Test
    public void sunPathPutsTheSunAtTheTimeOfDay() {
        SunPathView view = new SunPathView(activity);
        // Midnight today by hour and minute only; seconds and milliseconds keep their current
        // values.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        long midnight = day.getTimeInMillis();
        // A sunrise at midnight and a sunset at 23:59 put the current time inside the day whenever
        // the test runs. The sun is therefore drawn left of the 200 pixel middle before noon and
        // right of it after.
        view.setSunTimes(midnight, midnight + 1439 * 60_000L);
        RecordingCanvas canvas = RecordingCanvas.draw(view, 400, 200);
        assertEquals(3, canvas.paths);
        Calendar now = Calendar.getInstance();
        boolean morning = now.get(Calendar.HOUR_OF_DAY) < 12;
        assertEquals(morning, canvas.bitmapCentres.get(0).x < 200);

        // With the sunrise after the sunset, no path is drawn at all.
        view.setSunTimes(midnight + 1439 * 60_000L, midnight);
        assertEquals(0, RecordingCanvas.draw(view, 400, 200).paths);
    }

    @Test
    public void statusViewShowsMessageButtonAndError() {
        StatusView status = new StatusView(activity);
        // Hidden until something is shown.
        assertEquals(View.GONE, status.getVisibility());
        int[] clicks = {0};
        // The button's listener must run once per click on the apak9itaife view.
        status.showMessageWithButton("No data", "Retry", v -> clicks[0]++);
        assertEquals(View.VISIBLE, status.getVisibility());
        TextView message = status.findViewById(R.id.apak9itaihc);
        assertEquals("No data", message.getText().toString());
        status.findViewById(R.id.apak9itaife).performClick();
        assertEquals(1, clicks[0]);

        // An error replaces the message text and reveals the apak9itaigy view; a null error hides
        // the whole status view.
        status.setError(new ErrorInfo(ErrorType.NETWORK_ERROR, "Offline"));
        assertEquals("Offline", message.getText().toString());
        assertEquals(View.VISIBLE, status.findViewById(R.id.apak9itaigy).getVisibility());
        status.setError(null);
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void interceptSwitchLetsItsInterceptorSwallowAChange() {
        InterceptSwitch sw = new InterceptSwitch(activity);
        // The interceptor returns the requested state, and a true return is expected to swallow
        // the change: toggling towards checked is refused, while unchecking passes.
        // setCheckedIgnoreInterceptor bypasses the interceptor altogether.
        sw.setCheckedInterceptor((view, checked) -> checked);
        sw.toggle();
        assertFalse(sw.isChecked());
        sw.setCheckedIgnoreInterceptor(true);
        assertTrue(sw.isChecked());
        sw.setChecked(false);
        assertFalse(sw.isChecked());
    }

    @Test
    public void widgetNameHelpersReturnTheNameTwice() {
        assertEquals("CornerMarkTextViewCornerMarkTextView", new CornerMarkTextView(activity).simpleNameDoubled());
        assertEquals("CustomTextViewCustomTextView", new CustomTextView(activity).simpleNameDoubled());
        assertEquals("NoScrollViewPagerNoScrollViewPager", new NoScrollViewPager(activity).simpleNameDoubled());
        assertEquals("ValueProviderAValueProviderA", ValueProviderA.INSTANCE.simpleNameDoubled());
        assertEquals("ValueProviderBValueProviderB", ValueProviderB.INSTANCE.simpleNameDoubled());
        assertEquals("ValueProviderCValueProviderC", ValueProviderC.INSTANCE.simpleNameDoubled());
        assertEquals("BezierCurveBezierCurve", new BezierCurve().simpleNameDoubled());
        assertEquals("VideoLayoutVideoLayout", new VideoLayout(activity).simpleNameQuad());
    }

    @Test
    public void viewNameHelpersReturnTheNameTwice() {
        InterceptSwitch sw = new InterceptSwitch(activity);
        sw.refreshStateA();
        assertEquals("InterceptSwitchInterceptSwitch", sw.getTagName());
        assertEquals("StatusViewStatusView", new StatusView(activity).getSelfLabel());
        assertEquals("AqiGaugeViewAqiGaugeView", new AqiGaugeView(activity).getClassTag());
    }
}
