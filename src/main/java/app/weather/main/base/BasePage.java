package app.weather.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.weather.main.base.ui.binding.annotation.PageLayout;
import livedata.LiveDataBinder;

/**
 * A page of a pager: it inflates its @PageLayout and sets up its views when made, and starts
 * observing its model once the pager has told it its position.
 *
 * @param <M> the model the page shows
 */
public abstract class BasePage<M> extends FrameLayout {
    private final M viewModel;
    private final LifecycleOwner owner;
    private final LiveDataBinder binder;
    private int position = -1;

    public BasePage(Context context, M viewModel, LifecycleOwner owner) {
        super(context);
        this.viewModel = viewModel;
        this.owner = owner;
        this.binder = new LiveDataBinder(owner);
        LayoutInflater.from(context).inflate(getClass().getAnnotation(PageLayout.class).value(), this, true);
        initViews();
    }

    public M getViewMode() {
        return viewModel;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The page's place in the pager; the first one given starts the observing.
     */
    public void setPosition(int position) {
        boolean first = this.position < 0;
        this.position = position;
        if (first) {
            observeData();
        }
    }

    /**
     * Each observer follows one LiveData at a time: observing a new one leaves the one before.
     */
    protected <T> void observe(LiveData<T> liveData, Observer<? super T> observer) {
        binder.bind(liveData, observer);
    }

    public abstract void initViews();

    public abstract void observeData();

    /**
     * The page is shown again.
     */
    public void onResume() {
    }
}
