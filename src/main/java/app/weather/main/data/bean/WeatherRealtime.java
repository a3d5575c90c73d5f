package app.weather.main.data.bean;

import app.weather.main.type.weather.enums.Skycon;

/**
 * The weather now, as the home's action bar shows it.
 */
public class WeatherRealtime {
    private final BeanRealtime realtime;

    public WeatherRealtime(BeanRealtime realtime) {
        this.realtime = realtime;
    }

    public BeanRealtime getRealtime() {
        return realtime;
    }

    public static class BeanRealtime {
        private Skycon skycon;
        private double temperature;
        private WeatherBackground weather_background;

        public Skycon getSkycon() {
            return skycon == null ? Skycon.UNKNOWN : skycon;
        }

        public double getTemperature() {
            return temperature;
        }

        /** "12°" */
        public String getTemperatureFormat() {
            return Math.round(temperature) + "°";
        }

        public WeatherBackground getWeatherBackground() {
            return weather_background == null ? new WeatherBackground() : weather_background;
        }

        /**
         * What the home shows behind the weather: type "lottie" with the URL of an animation, or
         * an image (the skycon's theme).
         */
        public static class WeatherBackground {
            private String type;
            private String url;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
