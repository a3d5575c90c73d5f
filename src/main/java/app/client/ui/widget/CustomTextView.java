/*
 * Text view whose four compound drawables can be set from its own XML attributes or swapped one at
 * a time by drawable resource id. The attribute-reading constructors apply all four drawables in
 * one call, sized to each drawable's intrinsic bounds. Each side setter reads the current
 * drawables in left, top, right, bottom order and replaces only its own slot. It then applies all
 * four again, so the other sides keep their drawables.
 */
package app.client.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.client.ui.res.base.R;

/**
 * TextView whose compound drawables can be set from XML attributes or drawable resource ids.
 */

public class CustomTextView extends AppCompatTextView {

    /**
     * This constructor has no attributes to read, so initDrawables is not called.
     */
    public CustomTextView(Context context) {
        super(context);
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

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables(context, attrs);
    }

    /**
     * All four slots are set at once, so a side whose attribute is absent ends up with no
     * drawable.
     */
    public void initDrawables(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            Drawable left = array.getDrawable(R.styleable.CustomTextView_drawableLeftCompat);
            Drawable right = array.getDrawable(R.styleable.CustomTextView_drawableRightCompat);
            Drawable top = array.getDrawable(R.styleable.CustomTextView_drawableTopCompat);
            Drawable bottom = array.getDrawable(R.styleable.CustomTextView_drawableBottomCompat);

            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            array.recycle();
        }
    }

    //设置左边图片
    public void setDrawableLeft(int res) {
        // Slot 0 is the left side. -1 clears it. If the resource lookup throws, the stack trace is
        // printed, the old drawable stays, and all four slots are still reapplied.
        Drawable[] compoundDrawables = getCompoundDrawables();

        //第一步 ，取出四个位置原有的drawable
        if (res == -1) {
            compoundDrawables[0] = null;
        } else {
            try {
                compoundDrawables[0] = getResources().getDrawable(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //第三步，重新设置Drawable
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                compoundDrawables[2], compoundDrawables[3]);
    }

    //设置顶部图片
    public void setDrawableTop(int res) {
        // Slot 1 is the top; -1 and failed lookups behave as in setDrawableLeft.
        Drawable[] compoundDrawables = getCompoundDrawables();

        //第一步 ，取出四个位置原有的drawable
        if (res == -1) {
            compoundDrawables[1] = null;
        } else {
            try {
                compoundDrawables[1] = getResources().getDrawable(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //第三步，重新设置Drawable
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                compoundDrawables[2], compoundDrawables[3]);
    }

    //设置右边图片
    public void setDrawableRight(int res) {
        // Slot 2 is the right side; -1 and failed lookups behave as in setDrawableLeft.
        Drawable[] compoundDrawables = getCompoundDrawables();

        //第一步 ，取出四个位置原有的drawable
        if (res == -1) {
            compoundDrawables[2] = null;
        } else {
            try {
                compoundDrawables[2] = getResources().getDrawable(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //第三步，重新设置Drawable
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                compoundDrawables[2], compoundDrawables[3]);
    }

    //设置底部图片
    public void setDrawableBottom(int res) {
        // Slot 3 is the bottom; -1 and failed lookups behave as in setDrawableLeft.
        Drawable[] compoundDrawables = getCompoundDrawables();

        //第一步 ，取出四个位置原有的drawable
        if (res == -1) {
            compoundDrawables[3] = null;
        } else {
            try {
                compoundDrawables[3] = getResources().getDrawable(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //第三步，重新设置Drawable
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                compoundDrawables[2], compoundDrawables[3]);
    }

    /**
     * Sets the pixel gap between the text and every compound drawable.
     */
    public void setDrawablePadding(int padding) {
        setCompoundDrawablePadding(padding);
    }

    public void spinIdle100() {
        int warmup = 100;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle80() {
        int warmup = 80;
        for (int i = 0; i < warmup; i++) {
        }
    }
}
