package app.weather.main.cache

import android.content.Context
import apa.app.base.util.GsonProvider
import app.common.lib.util.base.tools.AppContextHolder
import app.weather.main.data.bean.WeatherData
import app.weather.main.ui.home.weather.page.CityInfo

/**
 * The last weather loaded for each city and when it was loaded, kept across starts.
 */
class WeatherCache private constructor() {
    private val prefs get() = AppContextHolder.getContext().getSharedPreferences("weather_cache", Context.MODE_PRIVATE)

    /** The cached weather of the city, or null. */
    fun get(city: CityInfo): WeatherData? =
        prefs.getString(city.adcode, null)?.let { GsonProvider.getGson().fromJson(it, WeatherData::class.java) }

    fun put(city: CityInfo, data: WeatherData, time: Long) {
        prefs.edit()
            .putString(city.adcode, GsonProvider.getGson().toJson(data))
            .putLong(city.adcode + TIME, time)
            .apply()
    }

    /** When the city's weather was cached, 0 for never. */
    fun getUpdateTime(city: CityInfo): Long = prefs.getLong(city.adcode + TIME, 0)

    companion object {
        private const val TIME = ":time"
        private var instance: WeatherCache? = null

        @Synchronized
        fun getInstance(): WeatherCache = instance ?: WeatherCache().also { instance = it }
    }
}
