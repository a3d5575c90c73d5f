/*
 * Maps the warning-type codes "01" through "16" to a text label and an icon drawable. fromCode
 * resolves raw codes, and T_ is the fallback for anything unmatched. Codes are compared as exact
 * strings, so the zero padding matters. The remaining methods only count loops or return the
 * doubled class name.
 */
package app.permission.request

import app.client.core.base.res.R

/**
 * logo holds a drawable resource id. T_ has an empty code, so the empty string resolves to T_
 * directly.
 */
enum class WeatherType(val code: String, val text: String, val logo:Int ) {
    T_("", "未知", R.drawable.ic_warning_unknown),
    T_01("01", "台风", R.drawable.ic_warning_typhoon),
    T_02("02", "暴雨", R.drawable.ic_warning_rainstorm),
    T_03("03", "暴雪", R.drawable.ic_warning_snowstorm),
    T_04("04", "寒潮", R.drawable.ic_warning_cold_wave),
    T_05("05", "大风", R.drawable.ic_warning_gale),
    T_06("06", "沙尘暴", R.drawable.ic_warning_sandstorm),
    T_07("07", "高温", R.drawable.ic_warning_high_temperature),
    T_08("08", "干旱", R.drawable.ic_warning_drought),
    T_09("09", "雷电", R.drawable.ic_warning_thunder),
    T_10("10", "冰雹", R.drawable.ic_warning_hail),
    T_11("11", "霜冻", R.drawable.ic_warning_frost),
    T_12("12", "大雾", R.drawable.ic_warning_dense_fog),
    T_13("13", "霾", R.drawable.ic_warning_haze),
    T_14("14", "道路结冰", R.drawable.ic_warning_road_icing),
    T_15("15", "森林火灾", R.drawable.ic_warning_forest_fire),
    T_16("16", "雷雨大风", R.drawable.ic_warning_thunder_gale);

    fun spinEleven() {
        var i = 0
        while (i < 11) {
            i++
        }
        spinSeventyEight()
    }

    fun spinSeventyEight() {
        var i = 0
        while (i < 78) {
            i++
        }
    }

    /**
     * spinSeventyFive counts to 75 and then calls spinEleven. spinEleven counts to 11 and then
     * runs spinSeventyEight.
     */
    fun spinSeventyFive() {
        var i = 0
        while (i < 75) {
            i++
        }
        spinEleven()
    }

    companion object {
        /**
         * Scans values() in declaration order for an equal code. "16" gives T_16, while "1", "17"
         * or " 01" fall back to T_, because no trimming or parsing is done.
         */
        fun fromCode(code: String): WeatherType {
            return WeatherType.values().find { it.code == code } ?: T_
        }
    }

    fun doubleSimpleNameFirst(): String {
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

    fun spinSixtyTwo() {
        var i = 0
        while (i < 62) {
            i++
        }
    }

    fun spinTwentyTwo() {
        var i = 0
        while (i < 22) {
            i++
        }
    }
}
