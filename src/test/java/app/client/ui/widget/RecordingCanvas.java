/*
 * A Canvas that records calls instead of drawing them. The overridden drawCircle, drawText,
 * drawBitmap and drawPath keep their arguments and skip the base class, while other canvas calls
 * draw onto the backing bitmap as usual. draw measures a view at exactly the given size, lays it
 * out at the origin, draws it into a new recording canvas and returns that canvas for the test to
 * inspect.
 */
package app.client.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Keeps what a view draws. */
public class RecordingCanvas extends Canvas {
    /**
     * Each entry is {cx, cy, radius}, in call order.
     */
    public final List<float[]> circles = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    public final List<PointF> bitmapCentres = new ArrayList<>();
    /**
     * Counts drawPath calls only; the paths themselves are not kept.
     */
    public int paths;

    /** Lays the view out at this size and draws it. */
    public static RecordingCanvas draw(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view would ask for, so the drawn
        // coordinates are predictable.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        RecordingCanvas canvas = new RecordingCanvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    public RecordingCanvas(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        circles.add(new float[]{cx, cy, radius});
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        // Stores the bitmap's centre, not its corner: a 40 by 40 bitmap at left 100, top 20 gives
        // (120, 40).
        bitmapCentres.add(new PointF(left + bitmap.getWidth() / 2f, top + bitmap.getHeight() / 2f));
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        paths++;
    }
}
