/*
 * Bundles drawable resource IDs from the shared style module's R class into fixed style records
 * and hands them out by name. Each record pairs a logo image, a second logo reference and a push
 * background. The companion builds all twenty records once, when the class is initialised, and
 * each accessor returns one of them with no arguments or state. Callers pick a style by calling
 * the matching accessor, then read the three IDs off the record.
 */
package branolix

import app.weather.common.style.res.R

/**
 * Fields are Int because they hold generated R.drawable IDs, not images; nothing here checks that
 * an ID points to an existing drawable. As a data class, equals and hashCode compare all three
 * IDs. No two predefined styles share a logo or push_bg value, so all twenty are distinct under
 * equals.
 */
data class WeatherLogStyle(
    val logo: Int,
    val logo_3x:Int,
    val push_bg:Int

) {
    // Predefined styles; each uses the same drawable for logo and logo_3x.
    companion object {
        /**
         * Private, so callers reach a style only through its accessor below. The val is assigned
         * once, so repeated accessor calls return the identical object rather than a fresh copy.
         */
        private val STYLE_AAXG = WeatherLogStyle(
            logo = R.drawable.apak9dbdaaxg,
            logo_3x = R.drawable.apak9dbdaaxg,
            push_bg = R.drawable.apak9dbdaazr
        )
        private val STYLE_AAWI = WeatherLogStyle(
            logo = R.drawable.apak9dbdaawi,
            logo_3x = R.drawable.apak9dbdaawi,
            push_bg = R.drawable.apak9dbdabab
        )
        private val STYLE_ABEJ = WeatherLogStyle(
            logo = R.drawable.apak9dbdabej,
            logo_3x = R.drawable.apak9dbdabej,
            push_bg = R.drawable.apak9dbdaaxz
        )
        private val STYLE_ABAM = WeatherLogStyle(
            logo = R.drawable.apak9dbdabam,
            logo_3x = R.drawable.apak9dbdabam,
            push_bg = R.drawable.apak9dbdaaxb
        )
        private val STYLE_AAYI = WeatherLogStyle(
            logo = R.drawable.apak9dbdaayi,
            logo_3x = R.drawable.apak9dbdaayi,
            push_bg = R.drawable.apak9dbdaaxq
        )
        private val STYLE_ABER = WeatherLogStyle(
            logo = R.drawable.apak9dbdaber,
            logo_3x = R.drawable.apak9dbdaber,
            push_bg = R.drawable.apak9dbdaayx
        )
        private val STYLE_AAZX = WeatherLogStyle(
            logo = R.drawable.apak9dbdaazx,
            logo_3x = R.drawable.apak9dbdaazx,
            push_bg = R.drawable.apak9dbdaayc
        )
        private val STYLE_AAZA = WeatherLogStyle(
            logo = R.drawable.apak9dbdaaza,
            logo_3x = R.drawable.apak9dbdaaza,
            push_bg = R.drawable.apak9dbdaaym
        )
        private val STYLE_AAWQ = WeatherLogStyle(
            logo = R.drawable.apak9dbdaawq,
            logo_3x = R.drawable.apak9dbdaawq,
            push_bg = R.drawable.apak9dbdabdr
        )
        private val STYLE_AAWJ = WeatherLogStyle(
            logo = R.drawable.apak9dbdaawj,
            logo_3x = R.drawable.apak9dbdaawj,
            push_bg = R.drawable.apak9dbdabfe
        )
        private val STYLE_ABAJ = WeatherLogStyle(
            logo = R.drawable.apak9dbdabaj,
            logo_3x = R.drawable.apak9dbdabaj,
            push_bg = R.drawable.apak9dbdabev
        )
        private val STYLE_ABCD = WeatherLogStyle(
            logo = R.drawable.apak9dbdabcd,
            logo_3x = R.drawable.apak9dbdabcd,
            push_bg = R.drawable.apak9dbdabbf
        )
        private val STYLE_ABDD = WeatherLogStyle(
            logo = R.drawable.apak9dbdabdd,
            logo_3x = R.drawable.apak9dbdabdd,
            push_bg = R.drawable.apak9dbdabbk
        )
        private val STYLE_ABDB = WeatherLogStyle(
            logo = R.drawable.apak9dbdabdb,
            logo_3x = R.drawable.apak9dbdabdb,
            push_bg = R.drawable.apak9dbdabbr
        )
        private val STYLE_ABAX = WeatherLogStyle(
            logo = R.drawable.apak9dbdabax,
            logo_3x = R.drawable.apak9dbdabax,
            push_bg = R.drawable.apak9dbdaaxv
        )
        private val STYLE_ABBT = WeatherLogStyle(
            logo = R.drawable.apak9dbdabbt,
            logo_3x = R.drawable.apak9dbdabbt,
            push_bg = R.drawable.apak9dbdaawe
        )
        private val STYLE_ABEK = WeatherLogStyle(
            logo = R.drawable.apak9dbdabek,
            logo_3x = R.drawable.apak9dbdabek,
            push_bg = R.drawable.apak9dbdaayr
        )
        private val STYLE_ABDA = WeatherLogStyle(
            logo = R.drawable.apak9dbdabda,
            logo_3x = R.drawable.apak9dbdabda,
            push_bg = R.drawable.apak9dbdabea
        )
        private val STYLE_ABEH = WeatherLogStyle(
            logo = R.drawable.apak9dbdabeh,
            logo_3x = R.drawable.apak9dbdabeh,
            push_bg = R.drawable.apak9dbdaaxy
        )
        private val STYLE_ABFA = WeatherLogStyle(
            logo = R.drawable.apak9dbdabfa,
            logo_3x = R.drawable.apak9dbdabfa,
            push_bg = R.drawable.apak9dbdaazi
        )

        /**
         * Each accessor is a plain getter over the matching private constant. Adding a style takes
         * both a new constant and an accessor like this one, since the constant alone is invisible
         * outside the class.
         */
        fun styleAaxg() = STYLE_AAXG

        fun styleAawi() = STYLE_AAWI

        fun styleAbej() = STYLE_ABEJ

        fun styleAbam() = STYLE_ABAM

        fun styleAayi() = STYLE_AAYI

        fun styleAber() = STYLE_ABER

        fun styleAazx() = STYLE_AAZX

        fun styleAaza() = STYLE_AAZA

        fun styleAawq() = STYLE_AAWQ

        fun styleAawj() = STYLE_AAWJ

        fun styleAbaj() = STYLE_ABAJ

        fun styleAbcd() = STYLE_ABCD

        fun styleAbdd() = STYLE_ABDD

        fun styleAbdb() = STYLE_ABDB

        fun styleAbax() = STYLE_ABAX

        fun styleAbbt() = STYLE_ABBT

        fun styleAbek() = STYLE_ABEK

        fun styleAbda() = STYLE_ABDA

        fun styleAbeh() = STYLE_ABEH

        /**
         * Returns the ABFA style. As with every accessor here, the return type is inferred as
         * WeatherLogStyle from the constant, so changing the constant's declared type changes this
         * public signature too.
         */
        fun styleAbfa() = STYLE_ABFA
    }
}
