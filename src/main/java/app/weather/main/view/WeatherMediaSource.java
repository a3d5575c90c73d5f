package app.weather.main.view;

import app.weather.main.type.weather.enums.Skycon;

/**
 * What to show behind the weather: a Lottie animation from url when type is "lottie", else the
 * skycon's theme image.
 */
public class WeatherMediaSource {
    public static final String TYPE_LOTTIE = "lottie";

    final String type;
    final Skycon skycon;
    final String url;

    public WeatherMediaSource(String type, Skycon skycon, String url) {
        this.type = type;
        this.skycon = skycon;
        this.url = url;
    }

    boolean isLottie() {
        return TYPE_LOTTIE.equals(type) && url != null;
    }
}
