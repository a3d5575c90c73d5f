/*
 * Shows either a static image or a looping Lottie animation behind the weather, and keeps exactly
 * one of the two visible. setMediaSource picks the branch from the source and switches visibility.
 * setLifecycle pauses and resumes the animation with the lifecycle, but only while the Lottie
 * layer is showing. When a lifecycle is already set, a newly set animation starts only if that
 * lifecycle is resumed.
 */
package app.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.ui.binding.ImagePairBinding;
import app.ui.binding.LottiePairBinding;

/**
 * The picture behind the weather: the skycon's theme image, or a Lottie animation when the source
 * is one, which pauses while the lifecycle is paused.
 */
public class WeatherBackgroundView extends FrameLayout {
    private final ImagePairBinding image;
    private final LottiePairBinding lottie;
    private Lifecycle lifecycle;

    public WeatherBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both bindings are inflated and attached at once, and the Lottie layer starts hidden, so
        // the image layer shows until a source is set.
        image = ImagePairBinding.inflate(LayoutInflater.from(context), this, true);
        lottie = LottiePairBinding.inflate(LayoutInflater.from(context), this, true);
        lottie.getRoot().setVisibility(GONE);
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // The observer stays registered for the lifecycle's lifetime, and each call adds another
        // one.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            // A hidden animation was cancelled in the image branch, so it must not be resumed
            // here.
            if (lottie.getRoot().getVisibility() != VISIBLE) {
                return;
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                lottie.animation.pauseAnimation();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                lottie.animation.resumeAnimation();
            }
        });
    }

    public void setMediaSource(WeatherMediaSource source) {
        if (source.isLottie()) {
            image.getRoot().setVisibility(GONE);
            lottie.getRoot().setVisibility(VISIBLE);
            lottie.animation.setAnimationFromUrl(source.url);
            // A repeat count of -1 makes the animation loop without end.
            lottie.animation.setRepeatCount(-1);
            // Without a lifecycle the animation plays at once; with one it plays only when
            // resumed, and a later ON_RESUME starts a paused animation.
            if (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                lottie.animation.playAnimation();
            }
        } else {
            // The animation is cancelled before it is hidden, so it does not keep running behind
            // the image.
            lottie.animation.cancelAnimation();
            lottie.getRoot().setVisibility(GONE);
            image.getRoot().setVisibility(VISIBLE);
            // The image comes from the skycon's static style, using its blurred variant.
            image.image.setImageResource(source.skycon.getStaticstyle().getImage_blur());
        }
    }
}
