/*
 * Shows one city's forecast for the day chosen in the shared MultiCityData. The page's position
 * selects the city, and each dayLive value redraws the page. The day's item comes from that city's
 * weather through getToDayDaily. When there is no item, the page shows placeholders and hides the
 * sun path; otherwise the texts, the life index panel and the sunrise and sunset times are filled
 * from the item.
 */
package app.weather.main.page.content.item.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.androidweather.projects.actshare.R;

import java.text.MessageFormat;

import app.main.core.ui.widget.SunPathView;
import app.weather.main.base.BasePage;
import app.weather.main.base.ui.binding.annotation.PageLayout;
import app.weather.main.city.model.MultiCityData;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.ui.home.weather.page.CityInfo;
import app.weather.main.ui.home.widget.LifeIndexPanel;
import date.DateParser;

/**
 * The day page of one city: that day's weather, its life index and the sun's path.
 */
@PageLayout(R.layout.forecast_item)
public class ForecastItemView extends BasePage<MultiCityData> {
    private TextView cityView;
    private TextView weatherView;
    private TextView temperatureView;
    private TextView aqiView;
    private SunPathView sunPathView;
    private LifeIndexPanel lifeIndexPanel;

    public ForecastItemView(Context context, MultiCityData data, LifecycleOwner owner) {
        super(context, data, owner);
    }

    @Override
    public void initViews() {
        cityView = findViewById(R.id.day_city);
        weatherView = findViewById(R.id.day_weather);
        temperatureView = findViewById(R.id.day_temperature);
        aqiView = findViewById(R.id.day_aqi);
        sunPathView = findViewById(R.id.day_sun_path);
        lifeIndexPanel = new LifeIndexPanel(this);
    }

    @Override
    public void observeData() {
        // Every new day value redraws the whole page.
        observe(getViewMode().dayLive, this::showDay);
    }

    private void showDay(long day) {
        // The page's position indexes the shared city list, so the positions and the list must
        // stay aligned.
        CityInfo city = getViewMode().getCities().get(getPosition());
        cityView.setText(city.getName());
        WeatherData data = getViewMode().getWeather(city);
        WeatherData.BeanDaily.BeanItem item = data == null ? null : data.getToDayDaily(day);
        if (item == null) {
            weatherView.setText("暂无数据");
            temperatureView.setText("-");
            aqiView.setText("-");
            // INVISIBLE keeps the sun path's space, so the layout does not shift.
            sunPathView.setVisibility(View.INVISIBLE);
            return;
        }
        weatherView.setText(item.get15SkyconAllDay());
        // With no decimals, a max of 12.6 and a min of -3.2 show as "13°/-3°".
        temperatureView.setText(MessageFormat.format("{0,number,0}°/{1,number,0}°", item.getTemperatureMax(), item.getTemperatureMin()));
        aqiView.setText("空气" + item.getAqiEnum().getNames());
        lifeIndexPanel.bindDailyItem(item);
        sunPathView.setVisibility(View.VISIBLE);
        // Sunrise and sunset are each parsed from the day's date joined to the time by a space.
        sunPathView.setSunTimes(DateParser.INSTANCE.parse(item.getDate() + " " + item.getAstro().getSunrise()),
                DateParser.INSTANCE.parse(item.getDate() + " " + item.getAstro().getSunset()));
    }
}
