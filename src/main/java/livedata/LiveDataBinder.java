package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each observer on one LiveData at a time, for the owner's lifecycle: binding an observer
 * to a new LiveData takes it off the one it observed before.
 */
public class LiveDataBinder {
    private final LifecycleOwner owner;
    private final Map<Observer<?>, LiveData<?>> bound = new HashMap<>();

    public LiveDataBinder(LifecycleOwner owner) {
        this.owner = owner;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void bind(LiveData<T> liveData, Observer<? super T> observer) {
        LiveData old = bound.put(observer, liveData);
        if (old != null) {
            old.removeObserver(observer);
        }
        liveData.observe(owner, observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void unbindAll() {
        for (Map.Entry<Observer<?>, LiveData<?>> entry : bound.entrySet()) {
            ((LiveData) entry.getValue()).removeObserver((Observer) entry.getKey());
        }
        bound.clear();
    }
}
