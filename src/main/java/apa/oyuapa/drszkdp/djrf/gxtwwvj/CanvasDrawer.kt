package apa.oyuapa.drszkdp.djrf.gxtwwvj

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * Text and bitmaps placed by their centre line: (x, y) is the vertical middle of what is drawn.
 */
object CanvasDrawer {
    private fun baseline(y: Float, paint: Paint): Float {
        val metrics = paint.fontMetrics
        return y - (metrics.ascent + metrics.descent) / 2f
    }

    /** Text centred on (x, y). */
    fun drawCenterText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        canvas.drawText(text, x - paint.measureText(text) / 2f, baseline(y, paint), paint)
    }

    /** Text starting at x, vertically centred on y. */
    fun drawLeftText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        canvas.drawText(text, x, baseline(y, paint), paint)
    }

    /** Bitmap centred on (x, y). */
    fun drawBitmap(canvas: Canvas, bitmap: Bitmap, x: Float, y: Float, paint: Paint) {
        canvas.drawBitmap(bitmap, x - bitmap.width / 2f, y - bitmap.height / 2f, paint)
    }
}
