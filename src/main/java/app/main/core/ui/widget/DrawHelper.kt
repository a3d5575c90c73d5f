package app.main.core.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

import apa.oyuapa.drszkdp.djrf.gxtwwvj.CanvasDrawer
import app.client.ui.widget.BezierCurve

/**
 * Curves and bitmaps for the drawn widgets.
 */
class DrawHelper private constructor() {
    private val curve = BezierCurve()

    /** Appends a smooth curve through the three points to the path. */
    fun buildCurve(start: PointF, middle: PointF, end: PointF, path: Path) {
        curve.buildCurve(listOf(start, middle, end))
        curve.appendToPath(path)
    }

    /** Bitmap centred on (x, y). */
    fun drawBitmap(canvas: Canvas, bitmap: Bitmap, x: Float, y: Float, paint: Paint) {
        CanvasDrawer.drawBitmap(canvas, bitmap, x, y, paint)
    }

    companion object {
        val instance = DrawHelper()
    }
}
