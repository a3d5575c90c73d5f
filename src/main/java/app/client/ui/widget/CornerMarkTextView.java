/*
 * Text view that paints a badge, either a plain filled circle or a circle with text, on top of its
 * normal content. The three-argument constructor copies styled attributes into a CornerMarkDrawer
 * and then initialises the drawer's paint. onDraw lets the text view draw first, then shifts the
 * canvas by the view-level offset and has the drawer place the badge. The drawer places the badge
 * by fractions of the view's width and height plus pixel offsets. The show and text setters
 * trigger a redraw.
 */
package app.client.ui.widget;

import annotation.NullableParam;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.client.ui.res.base.R;
import app.library.common.display.support.util.DensityUtils;
import app.library.common.display.support.util.TextFormatter;

public class CornerMarkTextView extends AppCompatTextView {

    /**
     * Holds every badge setting and does the painting; its init must run before draw because draw
     * uses the paint created there.
     */
    public CornerMarkDrawer cornerMark = new CornerMarkDrawer();
    /**
     * View-level shift, applied by translating the canvas by minus this amount, so positive values
     * move the badge left or up. It is separate from the drawer's own offsets.
     */
    public float offsetX;
    public float offsetY;

    public CornerMarkTextView(Context context) {
        this(context, null);
    }

    /**
     * Returns the simple class name twice, or an empty name unchanged; the simpleNameTwofold
     * result is discarded.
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

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after super.onDraw so the badge sits over the text. restoreToCount undoes the
        // translation, so it never leaks into later drawing on the same canvas.
        int save = canvas.save();
        canvas.translate(-offsetX, -offsetY);
        cornerMark.draw(this, canvas);
        canvas.restoreToCount(save);
    }

    public CornerMarkTextView(Context context, @NullableParam AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attributes, the drawer keeps its field defaults: hidden, circle style, size 0,
     * colours 0 and offsets 0. Only init runs in that case.
     */
    public CornerMarkTextView(Context context, @NullableParam AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CornerMarkTextView);
            // 样式
            int style = array.getInt(R.styleable.CornerMarkTextView_CornerMarkText_Style, CornerMarkDrawer.STYLE_CIRCLE);
            // 背景
            int color = array.getColor(R.styleable.CornerMarkTextView_CornerMarkText_Color,
                    context.getResources().getColor(R.color.colorError));
            // 文本色
            int textColor = array.getColor(R.styleable.CornerMarkTextView_CornerMarkText_TextColor,
                    context.getResources().getColor(R.color.colorWhite));
            // 位置
            float centerX = array.getFloat(R.styleable.CornerMarkTextView_CornerMarkText_X, 0.5f);
            float centerY = array.getFloat(R.styleable.CornerMarkTextView_CornerMarkText_Y, 0.5f);
            //显示
            boolean show = array.getBoolean(R.styleable.CornerMarkTextView_CornerMarkText_Show, false);
            // 尺寸
            int size = array.getLayoutDimension(R.styleable.CornerMarkTextView_CornerMarkText_Size,
                    CornerMarkDrawer.SIZE_AUTO);
            int textSize = array.getDimensionPixelSize(R.styleable.CornerMarkTextView_CornerMarkText_TextSize,
                    getResources().getDimensionPixelOffset(R.dimen.text_size_txt_normal));
            // 文本
            String text = array.getString(R.styleable.CornerMarkTextView_CornerMarkText_Text);

            // These locals shadow the view's offset fields. The attribute values go to the drawer
            // only, and the view's own offsets stay 0 until setOffset is called.
            int offsetX = array.getDimensionPixelSize(R.styleable.CornerMarkTextView_CornerMarkText_OffSet_X, 0);
            int offsetY = array.getDimensionPixelSize(R.styleable.CornerMarkTextView_CornerMarkText_OffSet_Y, 0);

            // Every value has already been copied into a local, so the array can be recycled
            // before the drawer is configured.
            array.recycle();

            // size came from getLayoutDimension, so match_parent reads as -1 and counts as
            // SIZE_AUTO. A plain dimension is taken as a fixed diameter in pixels.
            cornerMark.setStyle(style);
            cornerMark.setSize(size);
            cornerMark.setColor(color);
            cornerMark.setTextColor(textColor);
            cornerMark.setCenter(centerX, centerY);
            cornerMark.setShow(show);
            cornerMark.setText(text);
            cornerMark.setTextSize(textSize);
            cornerMark.setOffset(offsetX, offsetY);
        }

        // Runs on both paths, with or without attributes, so the paint always exists before the
        // first onDraw.
        cornerMark.init(this);
    }

    public void spinIdle54() {
        int warmup = 54;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle79() {
        int warmup = 79;
        for (int i = 0; i < warmup; i++) {
        }
    }

    /**
     * Redraws only when the value actually changes.
     */
    public void setCornerMarkShow(boolean show) {
        if (cornerMark.isShow() != show) {
            cornerMark.setShow(show);
            invalidate();
        }
    }

    /**
     * Always redraws, even if the text is unchanged.
     */
    public void setCornerMarkText(String text) {
        cornerMark.setText(text);
        invalidate();
    }

    public static class CornerMarkDrawer {

        /**
         * Any other style value draws a circle of radius 0 and no text.
         */
        public static final int STYLE_CIRCLE = 0;
        public static final int STYLE_TEXT = 1;
        /**
         * Tells drawBadge to derive the radius from diameter or from the text width instead of
         * using size.
         */
        public static final int SIZE_AUTO = -1;

        public Paint paint;

        public int style;
        public float centerX = 0.5f;
        public float centerY = 0.5f;
        public boolean show;
        public int color;
        public int textColor;
        public int offsetX;
        public int offsetY;

        public int size;
        public int diameter;

        public String text;
        public int textSize;

        /**
         * In the layout editor preview the diameter is a fixed 20. Otherwise it comes from
         * converting 10 dp to pixels.
         */
        public final void init(View view) {
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);

            if (view.isInEditMode()) {
                diameter = 20;
            } else {
                diameter = DensityUtils.dpToPx(10.0F);
            }
        }

        /**
         * Auto size example: a diameter of 30 gives radius 15, drawn at 15 * 1.1 = 16.5. diameter
         * / 2 is integer division before the float conversion, so 31 also gives 15. A fixed size
         * of 25 is halved the same way, giving 12.
         */
        private void drawBadge(Canvas canvas, float x, float y) {
            paint.setColor(this.color);
            if (size == SIZE_AUTO) {
                final float radius;
                switch (style) {
                    case STYLE_CIRCLE:
                        radius = this.diameter / 2;
                        break;

                    case STYLE_TEXT:
                        radius = paint.measureText(text) / 2;
                        break;
                    default:
                        radius = 0;
                        break;
                }

                canvas.drawCircle(x, y, (float) (radius * 1.1), paint);
            } else {
                canvas.drawCircle(x, y, this.size / 2, paint);
            }
        }

        public boolean isShow() {
            return this.show;
        }

        /**
         * The centre is fraction times size plus pixel offset: width 200, centerX 0.5 and offsetX
         * 10 give cX = 110. Text is painted after the circle so it lies on top.
         */
        public void draw(View view, Canvas canvas) {
            if (!show) {
                return;
            }
            canvas.save();

            final int width = view.getWidth();
            final int height = view.getHeight();

            float cX = centerX * width + offsetX;
            float cY = centerY * height + offsetY;
            drawBadge(canvas, cX, cY);

            if (style == STYLE_TEXT) {
                paint.setColor(textColor);
                paint.setTextSize(textSize);
                drawCenteredText(canvas, TextFormatter.format(text).toString(), cX, cY, paint);
            }

            canvas.restore();
        }

        /**
         * Returns without drawing for null or empty text. x moves left by half the measured width.
         * The baseline drops by (|ascent| - descent) / 2, so ascent -30 and descent 8 put it 11 px
         * below y and the glyphs sit centred on the point.
         */
        private static final void drawCenteredText(Canvas canvas, String text, float x, float y, Paint paint) {
            if (TextUtils.isEmpty(text)) return;
            float halfTextWidth = paint.measureText(text) / 2;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            x = x - halfTextWidth;
            y = y + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
            canvas.drawText(text, x, y, paint);
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setCenter(float centerX, float centerY) {
            this.centerX = centerX;
            this.centerY = centerY;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setOffset(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

}
