/*
 * Pager adapter for forecast pages that adds no paging logic of its own. It fixes
 * BasePagerAdapter's types to MultiCityData for the data and ForecastItemView for each page, built
 * by a factory that takes a context, the data and a lifecycle owner.
 */
package app.weather.main.forecast;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.weather.main.city.model.MultiCityData;
import app.weather.main.page.content.item.view.ForecastItemView;
import apa.oyuapa.drszkdp.bkqst.BasePagerAdapter;
import kotlin.jvm.functions.Function3;

/**
 * 预报页适配器
 */
public class ForecastPagerAdapter extends BasePagerAdapter<MultiCityData, ForecastItemView> {
    /**
     * All four arguments go straight to the base constructor.
     */
    public ForecastPagerAdapter(ViewPager pager, MultiCityData multiCityData, LifecycleOwner lifecycle, Function3<Context, MultiCityData, LifecycleOwner, ForecastItemView> createItemView) {
        super(pager, multiCityData, lifecycle, createItemView);
    }

    /**
     * Returns ForecastPagerAdapterForecastPagerAdapter after a discarded getSimpleNameDoubled
     * call; getSimpleNameRepeated calls this method first.
     */
    public String getSimpleNameTwice(){
        getSimpleNameDoubled();
        String simpleName = getClass().getSimpleName();

        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameRepeated(){
        getSimpleNameTwice();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameDoubled(){
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void idleShort() {
        for (int i = 0; i < 44; i++) {
        }
    }

    public void idleMedium() {
        for (int i = 0; i < 86; i++) {
        }
    }

    public void idleLong() {
        for (int i = 0; i < 99; i++) {
        }
    }
}
