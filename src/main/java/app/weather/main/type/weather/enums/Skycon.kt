/*
 * Lists each sky condition the weather service reports, with its display text, a Logo holding
 * large and small icon resources, and the WeatherTheme the pages use. The day and night variants
 * of clear and partly cloudy share a text but differ in icons and theme, so the text alone does
 * not identify the entry. UNKNOWN pairs its icons with the default theme.
 */
package app.weather.main.type.weather.enums

import app.permission.request.WeatherTheme
import com.androidweather.projects.actshare.R

/**
 * The weather of a moment, as the weather service names it; its text, icons and theme.
 */
enum class Skycon(val text: String, val logo: Logo, val staticstyle: WeatherTheme) {
    UNKNOWN("未知", Logo(R.drawable.ic_skycon_unknown, R.drawable.ic_skycon_unknown_small), WeatherTheme.DEFAULT),
    CLEAR_DAY("晴", Logo(R.drawable.ic_skycon_clear_day, R.drawable.ic_skycon_clear_day_small), WeatherTheme.晴_白天),
    CLEAR_NIGHT("晴", Logo(R.drawable.ic_skycon_clear_night, R.drawable.ic_skycon_clear_night_small), WeatherTheme.晴_夜晚),
    PARTLY_CLOUDY_DAY("多云", Logo(R.drawable.ic_skycon_cloudy_day, R.drawable.ic_skycon_cloudy_day_small), WeatherTheme.多云_白天),
    PARTLY_CLOUDY_NIGHT("多云", Logo(R.drawable.ic_skycon_cloudy_night, R.drawable.ic_skycon_cloudy_night_small), WeatherTheme.多云_夜晚),
    CLOUDY("阴", Logo(R.drawable.ic_skycon_overcast, R.drawable.ic_skycon_overcast_small), WeatherTheme.阴),
    FOG("雾", Logo(R.drawable.ic_skycon_fog, R.drawable.ic_skycon_fog_small), WeatherTheme.雾),
    HAZE("霾", Logo(R.drawable.ic_skycon_haze, R.drawable.ic_skycon_haze_small), WeatherTheme.霾),
    RAIN("雨", Logo(R.drawable.ic_skycon_rain, R.drawable.ic_skycon_rain_small), WeatherTheme.雨),
    SNOW("雪", Logo(R.drawable.ic_skycon_snow, R.drawable.ic_skycon_snow_small), WeatherTheme.雪),
    DUST("浮尘", Logo(R.drawable.ic_skycon_dust, R.drawable.ic_skycon_dust_small), WeatherTheme.浮尘);

    /** resId is the large icon, iconRes the small one of lists. */
    class Logo(val resId: Int, val iconRes: Int)
}
