/*
 * Turns an ordered list of points into a chain of cubic Bézier segments and replays them into an
 * Android Path. buildCurve first hands the segments from the previous build back to the pool. It
 * then builds one segment per pair of neighbouring points, with control points taken from the
 * points around that pair. appendToPath reads the same segment list, so buildCurve has to run
 * before it for the path to reflect new points. Segment objects are reused through the pool rather
 * than allocated on each build.
 */
package app.client.ui.widget;

import android.graphics.Path;
import android.graphics.PointF;

import app.library.common.data.structure.pool.core.ObjectPool;

import java.util.ArrayList;
import java.util.List;

public class BezierCurve {
    /**
     * The create hook makes an empty segment; buildCurve overwrites all four of its points before
     * the segment is used.
     */
    private final ObjectPool<Void, BezierSegment> segmentPool = new ObjectPool<Void, BezierSegment>() {
        @Override
        public BezierSegment create(Void... params) {
            return new BezierSegment();
        }
    };
    /**
     * Segments of the current curve in path order: segment i runs from point i to point i + 1 of
     * the list last given to buildCurve.
     */
    private final List<BezierSegment> segments = new ArrayList<>();

    /**
     * Walks from the last element down so each ArrayList removal takes the tail and shifts
     * nothing; afterwards the list is empty and every segment is back in the pool.
     */
    public void recycleSegments() {
        for (int size = segments.size(), slot = size - 1; slot >= 0; slot--) {
            BezierSegment segment = segments.remove(slot);
            segmentPool.release(segment);
        }
    }

    /**
     * Returns the runtime class's simple name written twice, for example "BezierCurveBezierCurve";
     * an empty name (anonymous subclass) comes back as is. The call to simpleNameTwofold has its
     * result discarded.
     */
    public String simpleNameDoubled() {
        simpleNameTwofold();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public String simpleNameTwofold() {
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    /**
     * n points give n - 1 segments, and index is the last valid point index; with zero or one
     * point the loop never runs and the curve is left empty. A null list throws
     * NullPointerException at size().
     */
    public void buildCurve(List<PointF> pointFList) {
        recycleSegments();
        for (int count = pointFList.size(), index = count - 1, segmentIndex = 0; segmentIndex < index; segmentIndex += 1) {
            float ctrl1x;
            float ctrl1y;
            float ctrl2x;
            float ctrl2y;

            // Each control point leans along a tangent equal to a quarter of (next - previous).
            // The first segment has no previous point, so ctrl1 uses a quarter of its own span;
            // with no third point either, ctrl2 is worked out from its own end as well.
            // With x = 0, 40, 100: ctrl1x = 0 + 40/4 = 10 and ctrl2x = 40 - 100/4 = 15.
            if (segmentIndex == 0) {
                // 位于首端
                ctrl1x = pointFList.get(segmentIndex).x + (pointFList.get(segmentIndex + 1).x - pointFList.get(segmentIndex).x) / 4;
                ctrl1y = pointFList.get(segmentIndex).y + (pointFList.get(segmentIndex + 1).y - pointFList.get(segmentIndex).y) / 4;

                // Math.min keeps the lookup inside the list when there are only two points,
                // because segmentIndex + 2 would then be past the end.
                ctrl2x = pointFList.get(segmentIndex + 1).x - (pointFList.get(Math.min(segmentIndex + 2, index)).x - pointFList.get(segmentIndex).x) / 4;
                ctrl2y = pointFList.get(segmentIndex + 1).y - (pointFList.get(Math.min(segmentIndex + 2, index)).y - pointFList.get(segmentIndex).y) / 4;
            } else if (segmentIndex == index - 1) {
                // 位于末端
                ctrl1x = pointFList.get(segmentIndex).x + (pointFList.get(segmentIndex + 1).x - pointFList.get(segmentIndex - 1).x) / 4;
                ctrl1y = pointFList.get(segmentIndex).y + (pointFList.get(segmentIndex + 1).y - pointFList.get(segmentIndex - 1).y) / 4;

                // The last segment has no point after its end, so ctrl2 pulls back a quarter of
                // its own span: with x = 0, 40, 100 the second segment gets ctrl1x = 40 + (100 -
                // 0)/4 = 65 and ctrl2x = 100 - (100 - 40)/4 = 85.
                ctrl2x = pointFList.get(segmentIndex + 1).x - (pointFList.get(segmentIndex + 1).x - pointFList.get(segmentIndex).x) / 4;
                ctrl2y = pointFList.get(segmentIndex + 1).y - (pointFList.get(segmentIndex + 1).y - pointFList.get(segmentIndex).y) / 4;
            } else {
                // 位于中间
                ctrl1x = pointFList.get(segmentIndex).x + (pointFList.get(segmentIndex + 1).x - pointFList.get(segmentIndex - 1).x) / 4;
                ctrl1y = pointFList.get(segmentIndex).y + (pointFList.get(segmentIndex + 1).y - pointFList.get(segmentIndex - 1).y) / 4;
                // Interior segments use the neighbours on both sides: with x = 0, 40, 100, 160 the
                // second segment gets ctrl1x = 40 + 100/4 = 65 and ctrl2x = 100 - (160 - 40)/4 =
                // 70.
                ctrl2x = pointFList.get(segmentIndex + 1).x - (pointFList.get(segmentIndex + 2).x - pointFList.get(segmentIndex).x) / 4;
                ctrl2y = pointFList.get(segmentIndex + 1).y - (pointFList.get(segmentIndex + 2).y - pointFList.get(segmentIndex).y) / 4;
            }

            // A pooled segment may still hold coordinates from an earlier build; all four points
            // are set in place below, so none of those values survive.
            BezierSegment newSegment = segmentPool.acquire();
            BezierSegment.getControl1(newSegment).set(ctrl1x, ctrl1y);
            BezierSegment.getControl2(newSegment).set(ctrl2x, ctrl2y);
            BezierSegment.getStart(newSegment).set(pointFList.get(segmentIndex).x, pointFList.get(segmentIndex).y);
            BezierSegment.getEnd(newSegment).set(pointFList.get(segmentIndex + 1).x, pointFList.get(segmentIndex + 1).y);
            segments.add(newSegment);
        }
    }

    /**
     * Appends to the given path without resetting it, so any contours already in it stay. An empty
     * segment list adds nothing, not even a moveTo.
     */
    public void appendToPath(Path appendTarget) {
        for (int appendOffset = 0, appendCount = segments.size(); appendOffset < appendCount; appendOffset++) {
            // moveTo happens once, at the first start point. Each segment's start equals the
            // previous segment's end, so the following cubicTo calls continue from the current
            // point.
            if (appendOffset == 0 && appendCount > 0) {
                final PointF startTransfer = BezierSegment.getStart(segments.get(0));
                appendTarget.moveTo(startTransfer.x, startTransfer.y);
            }

            final BezierSegment segment = segments.get(appendOffset);
            final PointF control1 = BezierSegment.getControl1(segment);
            final PointF control2 = BezierSegment.getControl2(segment);
            final PointF end = BezierSegment.getEnd(segment);
            appendTarget.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y);
        }
    }

    public void spinIdle29() {
        int warmup = 29;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle64() {
        int warmup = 64;
        for (int i = 0; i < warmup; i++) {
        }
    }

    /**
     * Holds the start, end and two control points of one cubic piece. start and end are fixed
     * objects, while the control points can be swapped through the setters.
     */
    public static class BezierSegment {
        private PointF control1 = new PointF();
        private PointF control2 = new PointF();
        private final PointF start = new PointF();
        private final PointF end = new PointF();

        /**
         * The static accessors return the live PointF objects, so calling set on the result
         * changes the segment in place; buildCurve relies on this.
         */
        public static PointF getControl1(BezierSegment segment) {
            return segment.control1;
        }

        public static PointF getControl2(BezierSegment segment) {
            return segment.control2;
        }

        public static PointF getStart(BezierSegment segment) {
            return segment.start;
        }

        public static PointF getEnd(BezierSegment segment) {
            return segment.end;
        }

        public PointF getControl1() {
            return this.control1;
        }

        public PointF getControl2() {
            return this.control2;
        }

        /**
         * Replaces the control point object itself, so later getControl1 calls return the passed
         * instance.
         */
        public void setControl1(PointF point) {
            this.control1 = point;
        }

        public void setControl2(PointF point) {
            this.control2 = point;
        }
    }
}
