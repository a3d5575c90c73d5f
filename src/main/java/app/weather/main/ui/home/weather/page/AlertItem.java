/*
 * Wraps one alert as a row of the item_alert layout. The alert's code drives two lookups. Its
 * first two characters select the WeatherType whose logo becomes the icon. Its third and fourth
 * characters select the AlertLevel that supplies the icon's background and the title's colour.
 */
package app.weather.main.ui.home.weather.page;

import android.widget.TextView;

import com.androidweather.projects.actshare.R;

import app.common.lib.util.base.tools.TextHelper;
import app.common.lib.widget.list.recycler.holder.ItemViewHolder;
import app.permission.request.AlertLevel;
import app.permission.request.WeatherType;
import app.weather.main.adapter.AdapterItem;
import app.weather.main.data.bean.WeatherData;

/**
 * A row of the alert list: the alert's weather icon on its level's colour, and its title.
 */
public class AlertItem extends AdapterItem {
    private final WeatherData.BeanAlert.BeanItem data;

    public AlertItem(WeatherData.BeanAlert.BeanItem data) {
        super(R.layout.item_alert);
        this.data = data;
    }

    public WeatherData.BeanAlert.BeanItem getData() {
        return data;
    }

    /** The weather of the code's first two digits. */
    public static WeatherType typeOf(WeatherData.BeanAlert.BeanItem alert) {
        // A null code is treated as empty, and a code shorter than two characters is passed whole.
        String code = alert.getCode() == null ? "" : alert.getCode();
        return WeatherType.Companion.fromCode(code.length() >= 2 ? code.substring(0, 2) : code);
    }

    /** The level of the code's last two digits. */
    public static AlertLevel levelOf(WeatherData.BeanAlert.BeanItem alert) {
        String code = alert.getCode() == null ? "" : alert.getCode();
        // For example, "1203" gives "03"; a code shorter than four characters passes an empty
        // string to the lookup.
        return AlertLevel.Companion.fromCode(code.length() >= 4 ? code.substring(2, 4) : "");
    }

    @Override
    public void bind(ItemViewHolder holder) {
        AlertLevel level = levelOf(data);
        holder.setImageResource(R.id.alert_icon, typeOf(data).getLogo());
        holder.itemView.findViewById(R.id.alert_icon).setBackgroundResource(level.getBgid_bit());
        // The title passes through TextHelper.toDisplay before it is shown.
        holder.setText(R.id.alert_title, TextHelper.toDisplay(data.getTitle()));
        ((TextView) holder.itemView.findViewById(R.id.alert_title)).setTextColor(level.getTextcolor());
    }
}
