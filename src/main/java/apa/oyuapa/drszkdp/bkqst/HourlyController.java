/*
 * The observer is added to the owner's lifecycle in the constructor, so no further calls are
 * needed. On ON_RESUME the observer calls an ObserverAction built on itself, and on ON_DESTROY it
 * removes itself from the lifecycle.
 */
package apa.oyuapa.drszkdp.bkqst;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties an Hour24View to a lifecycle: each time it resumes, the hour list is refreshed.
 */
public class HourlyController {
    private final MyLifecycleObserver observer;

    public HourlyController(Hour24View hourView, LifecycleOwner owner) {
        observer = new MyLifecycleObserver(hourView);
        owner.getLifecycle().addObserver(observer);
    }

    public static class MyLifecycleObserver implements LifecycleEventObserver {
        private final Hour24View hourView;

        MyLifecycleObserver(Hour24View hourView) {
            this.hourView = hourView;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                new ObserverAction(this).call();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Removing itself on destroy lets the lifecycle drop its reference to the observer
                // and, with it, to the view.
                source.getLifecycle().removeObserver(this);
            }
        }

        /**
         * Static and taking the observer, so it can be called with only the observer in hand.
         */
        public static void handleAction(MyLifecycleObserver observer) {
            observer.hourView.requestRefresh();
        }
    }
}
