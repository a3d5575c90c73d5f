package app.weather.main.type.weather.enums

/**
 * The air quality level of an AQI value: below its limit and at or above the one before.
 */
enum class AqiLevel(val limit: Double, val names: String, val color: Int, val colorGradientStart: Int, val colorGradientEnd: Int) {
    EXCELLENT(50.0, "优", 0xFF4CC35A.toInt(), 0xFF7BD77F.toInt(), 0xFF4CC35A.toInt()),
    GOOD(100.0, "良", 0xFFE9B23C.toInt(), 0xFFF2CC6A.toInt(), 0xFFE9B23C.toInt()),
    LIGHT(150.0, "轻度污染", 0xFFF27A1A.toInt(), 0xFFF8A55E.toInt(), 0xFFF27A1A.toInt()),
    MODERATE(200.0, "中度污染", 0xFFD92525.toInt(), 0xFFEE6363.toInt(), 0xFFD92525.toInt()),
    HEAVY(300.0, "重度污染", 0xFF9C27B0.toInt(), 0xFFBA68C8.toInt(), 0xFF9C27B0.toInt()),
    SEVERE(Double.MAX_VALUE, "严重污染", 0xFF7E0023.toInt(), 0xFFA8324F.toInt(), 0xFF7E0023.toInt());

    companion object {
        fun fromValue(value: Double): AqiLevel = values().first { value < it.limit }
    }
}
