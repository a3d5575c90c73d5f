/*
 * Shows four life-index entries, for dressing, cold risk, car washing and ultraviolet, in a grid
 * inside a forecast view. The constructor finds the recycler view, gives it a four-column vertical
 * staggered layout without item animations and attaches the adapter. bindDailyItem and
 * bindRealtimeItem rebuild the shared items list from a daily or realtime weather bean.
 * submitItems then hands a copy to the adapter, whose LifeIndexItem rows bind the value, title and
 * icon.
 */
package app.weather.main.ui.home.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.common.lib.util.base.tools.TextHelper;
import app.common.lib.widget.list.recycler.holder.ItemViewHolder;
import app.weather.main.adapter.AdapterItem;
import app.weather.main.adapter.ItemListAdapter;
import app.weather.main.data.bean.WeatherData;

import com.third.party.tts.R;

import java.util.ArrayList;
import java.util.List;

//负责生活指数
public class LifeIndexPanel {

    /**
     * Created with the panel and attached in the constructor, so it exists before any bind.
     */
    private final ItemListAdapter adapter = new ItemListAdapter();

    /**
     * Reused across binds; each bind clears it and refills exactly four entries.
     */
    private final List<LifeIndexItem> items = new ArrayList<>();

    /**
     * 设置
     */
    public LifeIndexPanel(View forecastView) {
        super();

        // The given view must contain this id; otherwise findViewById returns null and the next
        // call throws.
        RecyclerView recyclerView = forecastView.findViewById(R.id.ssrlfCviewCalendarRecyclerView);

        // Four spans, so the four entries fill one row.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        // With no item animator, rebinding replaces rows without change animations.
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(adapter);
    }

    /**
     * 提交到adapter
     */
    public void submitItems() {
        // Copies the items so the adapter never holds the list that the bind methods clear.
        ArrayList<LifeIndexItem> list = new ArrayList<>();
        list.addAll(items);

        adapter.setItems(list);
    }

    /**
     * Returns LifeIndexPanelLifeIndexPanel after a chain of discarded calls, from Repeated to
     * Doubled to Mirrored.
     */
    public String getSimpleNameTwice() {
        getSimpleNameRepeated();
        String simpleName = getClass().getSimpleName();

        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameDoubled() {
        getSimpleNameMirrored();
        String simpleName = getClass().getSimpleName();

        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameRepeated() {
        getSimpleNameDoubled();
        String simpleName = getClass().getSimpleName();

        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameMirrored() {
        String simpleName = getClass().getSimpleName();

        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    /**
     * 绑定每日指数数据
     */
    public void bindDailyItem(WeatherData.BeanDaily.BeanItem daily) {
        // Clearing first keeps the count at four when binds repeat, instead of growing to eight,
        // twelve and so on.
        items.clear();

        // The titles are fixed labels: 穿衣 dressing, 感冒 cold, 洗车 car washing, 紫外线 ultraviolet. A
        // null index object from the bean throws here.
        items.add(new LifeIndexItem(daily.getDressing().getDesc(), "穿衣", R.drawable.ic_home_weather_cy, daily.getDressing().getSub_desc()));
        items.add(new LifeIndexItem(daily.getCold_risk().getDesc(), "感冒", R.drawable.ic_home_weather_gm, daily.getCold_risk().getSub_desc()));
        items.add(new LifeIndexItem(daily.getCar_washing().getDesc(), "洗车", R.drawable.ic_home_weather_xc, daily.getCar_washing().getSub_desc()));
        items.add(new LifeIndexItem(daily.getUltraviolet().getDesc(), "紫外线", R.drawable.ic_home_weather_zwx, daily.getUltraviolet().getSub_desc()));

        submitItems();
    }

    /**
     * 绑定实时指数数据
     */
    public void bindRealtimeItem(WeatherData.BeanRealtime realtime) {
        items.clear();

        // Same order and icons as the daily binding, so each grid position shows the same index in
        // both modes.
        items.add(new LifeIndexItem(realtime.getDressing().getDesc(), "穿衣", R.drawable.ic_home_weather_cy, realtime.getDressing().getSub_desc()));
        items.add(new LifeIndexItem(realtime.getCold_risk().getDesc(), "感冒", R.drawable.ic_home_weather_gm, realtime.getCold_risk().getSub_desc()));
        items.add(new LifeIndexItem(realtime.getCar_washing().getDesc(), "洗车", R.drawable.ic_home_weather_xc, realtime.getCar_washing().getSub_desc()));
        items.add(new LifeIndexItem(realtime.getUltraviolet().getDesc(), "紫外线", R.drawable.ic_home_weather_zwx, realtime.getUltraviolet().getSub_desc()));

        submitItems();
    }

    /**
     * 生活指数项
     */
    public final class LifeIndexItem extends AdapterItem {

        public int iconRes;
        public String value;
        public String title;
        public String subtitle;

        public LifeIndexItem(String value,String title , int iconRes,String subtitle) {
            // The row layout comes from a separate R class and must hold the value, title and icon
            // ids that bind sets.
            super(com.androidweather.projects.actshare.R.layout.apak9lhacyh);
            this.iconRes = iconRes;
            this.value = value;
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public void prepare(Context context) {
            super.prepare(context);
        }

        /**
         * 重写设置值，处理显示
         */
        @Override
        public void bind(ItemViewHolder holder) {

            holder.setText(R.id.ssrlfCviewValue,TextHelper.toDisplay(value));
            holder.setText(R.id.ssrlfCviewTitle, TextHelper.toDisplay(title));
            holder.setImageResource(R.id.ssrlfCviewIcon, iconRes);
        }
    }

    public void idleShort() {
        for (int i = 0; i < 44; i++) {
        }
    }

    public void idleLong() {
        for (int i = 0; i < 69; i++) {
        }
    }
}
