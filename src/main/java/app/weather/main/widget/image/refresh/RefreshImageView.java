/*
 * Spins the image around its own centre, one full turn per second with no end, for as long as
 * setEnableAnimation(true) is in force.
 */
package app.weather.main.widget.image.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon that spins while its animation is enabled.
 */
public class RefreshImageView extends AppCompatImageView {
    public RefreshImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableAnimation(boolean enable) {
        // The null check keeps a second true call from restarting a spin that is already running.
        if (enable && getAnimation() == null) {
            // Pivots at half the view's width and height, which is its centre.
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(1000);
            spin.setRepeatCount(Animation.INFINITE);
            // A linear interpolator keeps the turning speed even, so there is no slow-down at each
            // turn's end.
            spin.setInterpolator(new LinearInterpolator());
            startAnimation(spin);
        } else if (!enable) {
            clearAnimation();
        }
    }
}
