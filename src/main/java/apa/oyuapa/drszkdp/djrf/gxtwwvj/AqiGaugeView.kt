/*
 * Draws an air-quality gauge: a 280 degree track with seven ticks, a thicker progress segment
 * whose length follows curAqi across 0 to 300, the value and a heading centred inside, and a grade
 * text beside a bitmap. Every onDraw first rebuilds bounds, the arc path, the tick points,
 * pathMeasure and aqiControlPoint from the current width and height, and only then draws from
 * them. One Paint is reused for every element, and applyPaint restyles it by a numeric type code
 * before each one. setAqiAndLogo stores a new value and logo and requests a redraw.
 */
package apa.oyuapa.drszkdp.djrf.gxtwwvj

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import apa.common.lib.core.util.helper.DensityUtils
import apa.app.base.util.ResUtils
import apa.app.base.module.res.R

import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.sin

public class AqiGaugeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0,): View(context, attrs, defStyleAttr) {
    public fun warmUpA(){for(i in 0 until 79){}}
    public fun warmUpB(){for(i in 0 until 72){}}
    /**
     * Holds either a screen coordinate or a plain pair of numbers: valueRange uses it as minimum
     * and maximum, and aqiControlPoint as start and end lengths along the arc.
     */
    data class FPoint(val x: Float,val y: Float,)

    /**
     * 画笔初始化
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Square that holds the gauge circle; every draw refills it from the view size, and
     * computePoint and all text positions read its centre.
     */
    private val bounds: RectF = RectF()

    /**
     * 路径
     */
    private val arcPath: Path = Path()

    public fun redrawA(){
        for (i in 0 until 72) {}
        this.redrawB()
        this.redrawC()
    }

    public fun redrawB(){
        for (i in 0 until 57) {}
        this.redrawC()
    }

    public fun redrawC(){
        for (i in 0 until 93) {}
    }
    /**
     * Reset and refilled on each draw with the part of arcPath that stands for the current value.
     */
    private val progressPath: Path = Path()

    /**
     * 画刻度线
     */
    private val tickXList: ArrayList<FPoint> = arrayListOf()
    /**
     * Inner end of each tick, 8dp nearer the centre than the outer point at the same index in
     * tickXList; both lists are cleared and filled together, so their indices match.
     */
    private val tickYList: ArrayList<FPoint> = arrayListOf()

    //当前延伸的值
    private var curAqi: Float = 20f

    /**
     * x is the arc length where the progress begins and y the length it reaches at the top of
     * valueRange; null until updateGeometry has run once.
     */
    private var aqiControlPoint: FPoint? = null

    //数值范围
    private val valueRange = FPoint(0f, 300f)

    /**
     * value is an exclusive upper bound for its grade, so getAqiText needs the list in ascending
     * order.
     */
    data class AqiItem(
        val value: Float,
        val text: String,
    )

    //等级文本
    private val aqiTextMap = arrayListOf(
        AqiItem(50f, "优"),
        AqiItem(100f, "良"),
        AqiItem(150f, "轻度"),
        AqiItem(200f, "中度"),
        AqiItem(300f, "重度"),
        AqiItem(1000f, "严重"),
    )

    private var placeholder: String = "空气质量"
    private var logo: Int = R.drawable.apak9dbdaazh

    /**
     * 计算角度点
     */
    private fun computePoint(degrees: Float, radius: Float): FPoint {
        // Centre is read from bounds, so bounds must be set first, as updateGeometry does before
        // filling the tick lists.
        val kotlinKaka = FPoint(bounds.centerX(), bounds.centerY())
        // Degrees become radians through the factor 3.14/180; screen y grows downward, so angles
        // run clockwise from the positive x axis: 0 lies right of the centre and 90 below it.
        val notKt = kotlinKaka.x + radius * cos(degrees * 3.14 / 180)
        val okt = kotlinKaka.y + radius * sin(degrees * 3.14 / 180)
        return FPoint(notKt.toFloat(), okt.toFloat()) //点(A,B) ==A轴正向,B负轴正向
    }

    /**
     * 更新测量值
     */
    private fun updateGeometry() {
        // 重置
        //bounds
        val radius = width / 2f * (1 - 0.05f)
        // Radius is 95% of half the width and does not depend on height: a view 400px wide gives
        // radius 190 around (200, height/2).
        val centerX = width / 2f
        val centerY = height / 2f * (1 - 0.00f)
        bounds.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius,
        )
        //arc
        arcPath.reset()
        // Starts at 130 degrees and sweeps 280 clockwise to 410 (that is, 50), leaving an 80
        // degree gap centred on the bottom; forceMoveTo starts a fresh contour after the reset.
        arcPath.arcTo(bounds, 130f, 280f, true)
        //刻度线
        tickXList.clear()
        tickYList.clear()
        // Seven ticks 45 degrees apart, from 135 round to 45, all inside the 130 to 410 sweep;
        // each joins a point on the circle to a point 8dp further in.
        arrayListOf(
            135f,
            180f,
            225f,
            270f,
            315f,
            0f,
            45f,
        ).forEach { value ->
            tickXList.add(
                computePoint(
                    value,
                    bounds.width() / 2f,
                )
            )
            tickYList.add(
                computePoint(
                    value,
                    bounds.width() / 2f - DensityUtils.dp2px(8f),
                )
            )
        }
        // length/280 is pixels per degree of sweep, so the progress runs from 10 degrees into the
        // arc to 260. With radius 190 the arc is about 928.5px, giving about 3.316px per degree, x
        // about 33.2 and y about 862.2.
        pathMeasure = PathMeasure(arcPath, false)
        val valueToLength = pathMeasure!!.length / 280f
        aqiControlPoint = FPoint(
            valueToLength * 10,
            valueToLength * (280f - 2 * 10),
        )
    }

    private val dimension: Float

    /**
     * Null until the first updateGeometry; the non-null assertions in updateGeometry and onDraw
     * rely on it being set just before.
     */
    private var pathMeasure: PathMeasure? = null

    /**
     * 应用画笔
     */
    private fun applyPaint(type: Int, paint: Paint) {
        // onDraw reuses one Paint, so it is reset first to keep stroke width, style or text size
        // from leaking between elements; anti-aliasing is turned back on because reset clears it.
        // Type -1, and any code not listed, gets only this plain state.
        paint.reset()
        paint.apply {
            isAntiAlias = true
        }
        //预赋值
        when (type) {
            //主题设置
            0 -> {
                //画笔设置
                paint.apply {
                    strokeWidth = DensityUtils.dp2px(4f)
                    style = Paint.Style.STROKE
                    color = ResUtils.getColor(R.color.colorWhite_alp5)
                    strokeCap = Paint.Cap.ROUND
                }
            }

            //刻度线
            5 -> {
                //画笔设置
                paint.apply {
                    strokeWidth = DensityUtils.dp2px(2f)
                    style = Paint.Style.STROKE
                    color = ResUtils.getColor(R.color.colorWhite_alp5)
                    strokeCap = Paint.Cap.ROUND
                }
            }

            //活动数值区间
            2 -> {
                //画笔设置
                paint.apply {
                    color = ResUtils.getColor(R.color.colorWhite)
                    strokeWidth = DensityUtils.dp2px(8f)
                    strokeCap = Paint.Cap.ROUND
                    style = Paint.Style.STROKE
                }
            }

            //logo
            -1 -> {
            }

            //描述
            6 -> {
                //画笔设置
                paint.apply {
                    textSize = ResUtils.getDimension(R.dimen.text_size_txt_big)
                    color = ResUtils.getColor(R.color.colorWhite_alp5)
                }
            }

            //数值
            7 -> {
                //画笔设置
                paint.apply {
                    textSize = DensityUtils.dp2px(57f)
                    color = ResUtils.getColor(R.color.colorWhite)
                }
            }

            //等级文本
            8 -> {
                //画笔设置
                paint.apply {
                    textSize = DensityUtils.dp2px(18f)
                    color = ResUtils.getColor(R.color.colorWhite)
                }
            }

            //描述
            9 -> {
                //画笔设置
                paint.apply {
                    textSize = DensityUtils.dp2px(15f)
                    color = ResUtils.getColor(R.color.colorWhite)
                }
            }
        }
    }

    /**
     * Geometry is rebuilt on every draw, so a size change needs no separate hook; it must come
     * first because pathMeasure and aqiControlPoint are filled there. Track and ticks are drawn
     * first, then the progress over them, then the texts and the bitmap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateGeometry()
        applyPaint(0, this.paint)
        canvas.drawPath(this.arcPath, this.paint)
        //刻度线
        applyPaint(5, this.paint)
        tickXList.forEachIndexed { index, floatPoint ->
            val pointY = tickYList[index]
            canvas.drawLine(
                floatPoint.x, floatPoint.y, pointY.x, pointY.y,
                this.paint,
            )
        }
        //当前值
        this.progressPath.reset()
        // Copies the arc from its start up to x + (y - x) * curAqi / 300. With the figures above,
        // curAqi 150 gives about 33.2 + 829 * 0.5 ≈ 447.7px; at 0 the segment is still about
        // 33.2px long.
        pathMeasure!!.getSegment(
            0f,
            getCurrentValueToLenth(),
            progressPath,
            true,
        )
        applyPaint(2, this.paint)
        canvas.drawPath(this.progressPath, this.paint)
        //描述
        applyPaint(9, this.paint)
        val headLineX = this.bounds.centerX()
        // Heading sits 4% of the height plus 27dp above the centre, and the number sits 30dp below
        // that same 4% line; both are centred horizontally.
        val headLineY =
            this.bounds.centerY() - this.bounds.height() * 0.04f - DensityUtils.dp2px(
                27f
            )
        CanvasDrawer.drawCenterText(
            canvas,
            this.placeholder,
            headLineX,
            headLineY,
            this.paint,
        )
        //数值
        this.applyPaint(7, this.paint)
        val numberX = this.bounds.centerX()
        val numberY = this.bounds.centerY() - this.bounds.height() * 0.04f + DensityUtils.dp2px(
            30f
        )
        CanvasDrawer.drawCenterText(
            canvas,
            this.curAqi.toInt().toString(),
            numberX,
            numberY,
            this.paint,
        )
        //logo
        val logoX = this.bounds.centerX() - this.bounds.width() * 0.01f - DensityUtils.dp2px(
            6f
        )
        val logoY = this.bounds.centerY() + this.bounds.height() * 0.07f + DensityUtils.dp2px(
            36f
        )
        //logo延伸
        val logoOffset = this.bounds.height() * 0.03f
        this.applyPaint(8, this.paint)
        val text = this.curAqiText
        // A grade longer than one character moves both the grade text and the bitmap 12.5dp left;
        // the text starts logoOffset (3% of the height) to the right of the bitmap's x.
        val textShift =
            if (text.length > 1) DensityUtils.dp2px(12.5f) else 0f
        CanvasDrawer.drawLeftText(
            canvas, text,
            logoX + logoOffset - textShift,
            logoY, this.paint
        )
        //logo
        this.applyPaint(-1, this.paint)
        // Bitmap is fetched through ResUtils on every draw, from the current logo resource id.
        CanvasDrawer.drawBitmap(
            canvas,
            ResUtils.getBitmap(this.logo),
            logoX - textShift,
            logoY,
            this.paint
        )
    }

    //等级文本提示语
    private val curAqiText: String
        get() = this.getAqiText()

    /**
     * 获取等级文本
     */
    private fun getAqiText(): String {
        // Scans in order and returns the text of the first grade whose bound is above curAqi: 120
        // passes 50 and 100 and stops at 150. A value of 1000 or more passes every bound and falls
        // back to the last entry.
        val size = this.aqiTextMap.size
        var index = 0
        if (size > 0) {
            do {
                val i = index++
                val item = aqiTextMap[i]
                if (curAqi < item.value) return item.text
            } while (index < size)
        }
        return aqiTextMap.last()
            .text
    }

    /**
     * 获取当前像素刻度值
     */
    private fun getCurrentValueToLenth(): Float {
        //%
        val percent = curAqi / (valueRange.y - valueRange.x)
        //控制点
        return (aqiControlPoint!!.y - aqiControlPoint!!.x) * percent + aqiControlPoint!!.x
    }

    /**
     * 设置数据
     */
    fun setAqiAndLogo(
        aqi: Int,
        logo: Int,
    ) {
        // invalidate schedules onDraw, which rebuilds the geometry for the new value before
        // drawing.
        this.curAqi = aqi.toFloat()
        this.logo = logo
        invalidate()
    }

    /**
     * Returns the simple class name written twice, or the empty string unchanged; the result of
     * getTagNameCopy is thrown away.
     */
    public fun getTagName(): String {
        this.getTagNameCopy()
        val pickle = this.javaClass.simpleName
        if (pickle.isEmpty()) return pickle
        return pickle + pickle
    }

    public fun getTagNameCopy(): String {
        val pickle = this.javaClass.simpleName
        if (pickle.isEmpty()) return pickle
        return pickle + pickle
    }

    /**
     * Gives the same result as getTagName, which it calls and ignores.
     */
    public fun getClassTag(): String {
        this.getTagName()
        val pickle = this.javaClass.simpleName
        if (pickle.isEmpty()) return pickle
        return pickle + pickle
    }

    fun reset() {}

    init {
        dimension = DensityUtils.dp2px(18f)
    }
}
