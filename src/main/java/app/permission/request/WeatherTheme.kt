/*
 * Pairs each constant with a background drawable and two color ints. Some constants carry
 * identical values: 多云_夜晚 matches 晴_夜晚, and 雾 matches 霾. Because of this, the values alone cannot
 * tell those constants apart. The other methods only count loops or double the class name.
 */
package app.permission.request

import app.client.core.base.res.R

/**
 * image_subcolor defaults to image_color, but every constant passes all three values, so that
 * default is never applied here.
 */
enum class WeatherTheme(val image_blur:Int, val image_color:Int, val image_subcolor:Int = image_color) {
    多云_白天(R.drawable.bg_weather_cloudy_day, -11492379, -15698742),
    晴_白天(R.drawable.bg_weather_sunny_day, -12474373, -14446096),
    多云_夜晚(R.drawable.bg_weather_night, -13742475, -16768968),
    晴_夜晚(R.drawable.bg_weather_night, -13742475, -16768968),
    阴(R.drawable.bg_weather_overcast, -526088, -12168874),
    雾(R.drawable.bg_weather_fog, -7895161, -14145496),
    霾(R.drawable.bg_weather_fog, -7895161, -14145496),
    雨(R.drawable.bg_weather_rain, -7829368, -16777216),
    雪(R.drawable.bg_weather_snow, -1, -11028993),
    浮尘(R.drawable.bg_weather_dust, -3432103, -1784434),
    DEFAULT(R.drawable.bg_weather_default, -3544072, -15698742);

    fun spinNine() {
        var i = 0
        while (i < 9) {
            i++
        }
    }

    fun spinSeventy() {
        var i = 0
        while (i < 70) {
            i++
        }
    }

    /**
     * Runs spinNine, then 25 counts, then spinSeventy. spinEightyEight works the same way: it runs
     * spinSeventyThree, which ends with spinNine, before its own 88 counts.
     */
    fun spinTwentyFive() {
        spinNine()
        var i = 0
        while (i < 25) {
            i++
        }
        spinSeventy()
    }

    fun spinSeventyThree() {
        var i = 0
        while (i < 73) {
            i++
        }
        spinNine()
    }

    fun spinEightyEight() {
        spinSeventyThree()
        var i = 0
        while (i < 88) {
            i++
        }
    }

    /**
     * Calls Third first. Each method returns WeatherThemeWeatherTheme.
     */
    fun doubleSimpleNameFirst(): String {
        doubleSimpleNameThird()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameSecond(): String {
        doubleSimpleNameThird()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameThird(): String {
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }
}
