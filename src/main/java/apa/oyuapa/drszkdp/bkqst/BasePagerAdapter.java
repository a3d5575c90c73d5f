package apa.oyuapa.drszkdp.bkqst;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.weather.main.base.BasePage;
import app.weather.ui.task.AsyncWorker;
import kotlin.jvm.functions.Function3;

/**
 * A pager's adapter whose pages its creator makes from the context, the data and the lifecycle.
 * Pages are made ahead of need after setCount and kept; a BasePage learns its position.
 *
 * @param <D> the data the pages show
 * @param <V> the pages
 */
public class BasePagerAdapter<D, V extends View> extends PagerAdapter {
    private final ViewPager pager;
    private final D data;
    private final LifecycleOwner lifecycle;
    private final Function3<Context, D, LifecycleOwner, V> creator;
    private final List<V> pages = new ArrayList<>();
    private int count;

    public BasePagerAdapter(ViewPager pager, D data, LifecycleOwner lifecycle, Function3<Context, D, LifecycleOwner, V> creator) {
        this.pager = pager;
        this.data = data;
        this.lifecycle = lifecycle;
        this.creator = creator;
    }

    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
        AsyncWorker.run(new PageCreateWork(this), new ViewGroup[]{pager});
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * The page shown now, or null.
     */
    public V getCurrentPage() {
        int current = pager.getCurrentItem();
        return current < Math.min(count, pages.size()) ? pages.get(current) : null;
    }

    /**
     * Makes the pages up to the count that are not made yet; answers how many there are.
     */
    public static Object createPages(BasePagerAdapter<?, ?> adapter, ViewGroup[] parents) {
        adapter.makePages(parents[0].getContext(), adapter.count);
        return adapter.pages.size();
    }

    private void makePages(Context context, int upTo) {
        while (pages.size() < upTo) {
            V page = creator.invoke(context, data, lifecycle);
            int position = pages.size();
            pages.add(page);
            if (page instanceof BasePage) {
                ((BasePage<?>) page).setPosition(position);
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        makePages(container.getContext(), position + 1);
        V page = pages.get(position);
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = pages.indexOf(object);
        return index >= 0 && index < count ? index : POSITION_NONE;
    }
}
