/*
 * Maps two-digit alert codes to a text label, tag and bit background drawables, and a text color
 * plus two gradient colors. fromCode turns a raw code into a constant. L_ is the fallback for
 * unmatched codes: it reuses L_00's drawables and colors but has an empty code and text. The
 * remaining methods only count loops or double the class name.
 */
package app.permission.request

import app.client.core.util.AppResources
import app.client.core.base.res.R

/**
 * AppResources.getColor fills the three color fields of each constant while the enum class
 * initializes, which is 18 calls in all. First access to any constant therefore depends on
 * AppResources already being usable.
 */
enum class AlertLevel(val code: String, val text: String, val bgid_tag: Int, val bgid_bit: Int, val textcolor: Int, val colorGradientStart: Int, val colorGradientEnd: Int ) {
    L_("", "", R.drawable.bg_alert_tag_white, R.drawable.bg_alert_bit_white, AppResources.getColor(R.color.color_Alert_Text_0),  AppResources.getColor(R.color.color_Alert_GradientStart_0),  AppResources.getColor(R.color.color_Alert_GradientEnd_0)),
    L_00("00", "白色", R.drawable.bg_alert_tag_white, R.drawable.bg_alert_bit_white,  AppResources.getColor(R.color.color_Alert_Text_0),  AppResources.getColor(R.color.color_Alert_GradientStart_0),  AppResources.getColor(R.color.color_Alert_GradientEnd_0)),
    L_01("01", "蓝色", R.drawable.bg_alert_tag_blue, R.drawable.bg_alert_bit_blue,  AppResources.getColor(R.color.color_Alert_Text_1),  AppResources.getColor(R.color.color_Alert_GradientStart_1),  AppResources.getColor(R.color.color_Alert_GradientEnd_1)),
    L_02("02", "黄色", R.drawable.bg_alert_tag_yellow, R.drawable.bg_alert_bit_yellow,  AppResources.getColor(R.color.color_Alert_Text_2),  AppResources.getColor(R.color.color_Alert_GradientStart_2),  AppResources.getColor(R.color.color_Alert_GradientEnd_2)),
    L_03("03", "橙色", R.drawable.bg_alert_tag_orange, R.drawable.bg_alert_bit_orange,  AppResources.getColor(R.color.color_Alert_Text_3),  AppResources.getColor(R.color.color_Alert_GradientStart_3),  AppResources.getColor(R.color.color_Alert_GradientEnd_3)),
    L_04("04", "红色", R.drawable.bg_alert_tag_red, R.drawable.bg_alert_bit_red,  AppResources.getColor(R.color.color_Alert_Text_4),  AppResources.getColor(R.color.color_Alert_GradientStart_4),  AppResources.getColor(R.color.color_Alert_GradientEnd_4));

    fun spinSixtySeven() {
        var i = 0
        while (i < 67) {
            i++
        }
    }

    fun spinTwelve() {
        spinSixtySeven()
        var i = 0
        while (i < 12) {
            i++
        }
    }

    companion object {
        /**
         * Does a linear search over a fresh values() array and returns the first exact match. "03"
         * gives L_03, while "3", "05" or "" give L_; for "" this is because L_ comes first and has
         * code "".
         */
        fun fromCode(code: String): AlertLevel {
            return AlertLevel.values().find { it.code == code } ?: L_
        }
    }

    /**
     * First, Second and Third each call Fourth and discard its result. All of them return
     * AlertLevelAlertLevel, since these constants have no bodies.
     */
    fun doubleSimpleNameFirst(): String {
        doubleSimpleNameFourth()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameSecond(): String {
        doubleSimpleNameFourth()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameThird(): String {
        doubleSimpleNameFourth()
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun doubleSimpleNameFourth(): String {
        val simpleName = javaClass.getSimpleName()
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }
}
