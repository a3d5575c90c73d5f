/*
 * Forms a tree of plain beans filled by field name, with the snake_case fields mirroring the
 * response keys; WeatherCache stores and reads it with Gson. Most getters return their field as it
 * is, so any part may be null. The skycon getters return Skycon.UNKNOWN instead of null, and the
 * AQI enum getters treat a missing AQI as 0. getToDayDaily picks a day from the daily list by
 * turning a time into a date string and comparing texts.
 */
package app.weather.main.data.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.weather.main.type.weather.enums.AqiLevel;
import app.weather.main.type.weather.enums.Skycon;

/**
 * A city's weather as the weather service gives it: now, by the hour, by the day and its alerts.
 */
public class WeatherData {
    /**
     * Any of these four may be null when the response leaves that part out; each getter passes the
     * null on.
     */
    private BeanRealtime realtime;
    private BeanDaily daily;
    private BeanHourly hourly;
    private BeanAlert alert;

    public BeanRealtime getRealtime() {
        return realtime;
    }

    public BeanDaily getDaily() {
        return daily;
    }

    public BeanHourly getHourly() {
        return hourly;
    }

    public BeanAlert getAlert() {
        return alert;
    }

    /**
     * The daily item of the day that time falls on, or null.
     */
    public BeanDaily.BeanItem getToDayDaily(long time) {
        if (daily == null || daily.item == null) {
            return null;
        }
        // SimpleDateFormat uses the device's default time zone, so the day is the local calendar
        // day of that time. Locale.US keeps the digits ASCII, and item dates must use the same
        // zero-padded form for the string match to work.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
        for (BeanDaily.BeanItem item : daily.item) {
            // The first matching item wins; a time outside every listed day, such as one past the
            // last forecast day, gives null.
            if (day.equals(item.getDate())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Holds one number; BeanAqi and BeanCloudrate extend it to share getValue, and speed_avg uses
     * it directly.
     */
    public static class BeanValue {
        private double value;

        public double getValue() {
            return value;
        }
    }

    public static class BeanDirection {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }

    /**
     * A life index: its short value and a line about it.
     */
    public static class BeanIndex {
        private String desc;
        private String sub_desc;

        public String getDesc() {
            return desc;
        }

        public String getSub_desc() {
            return sub_desc;
        }
    }

    /**
     * Extends the action bar's realtime bean, so skycon, temperature and weather_background come
     * from there and this subclass adds the details.
     */
    public static class BeanRealtime extends WeatherRealtime.BeanRealtime {
        private double humidity;
        private BeanDaily.BeanItem.BeanAqi aqi;
        private BeanDirection direction;
        private BeanSpeed speed;
        private BeanDaily.BeanItem.BeanAstro astro;
        private BeanIndex dressing;
        private BeanIndex cold_risk;
        private BeanIndex car_washing;
        private BeanIndex ultraviolet;

        /** "12" */
        public String getTemperatureStr() {
            // Math.round rounds half up: 12.5 gives "13" and -2.5 gives "-2".
            return String.valueOf(Math.round(getTemperature()));
        }

        /** "湿度 45%" */
        public String getHumidityFormat() {
            // Humidity is held as a fraction and shown as a whole percent: 0.456 × 100 = 45.6,
            // which rounds to 46.
            return "湿度 " + Math.round(humidity * 100) + "%";
        }

        public BeanDaily.BeanItem.BeanAqi getAqi() {
            return aqi;
        }

        public AqiLevel getAqiEnum() {
            // A missing aqi is passed on as 0; which level 0 maps to is decided by
            // AqiLevel.fromValue.
            return AqiLevel.Companion.fromValue(aqi == null ? 0 : aqi.getValue());
        }

        public BeanDirection getDirection() {
            return direction;
        }

        public BeanSpeed getSpeed() {
            return speed;
        }

        public BeanDaily.BeanItem.BeanAstro getAstro() {
            return astro;
        }

        public BeanIndex getDressing() {
            return dressing;
        }

        public BeanIndex getCold_risk() {
            return cold_risk;
        }

        public BeanIndex getCar_washing() {
            return car_washing;
        }

        public BeanIndex getUltraviolet() {
            return ultraviolet;
        }

        /**
         * Wind speed: level on the Beaufort scale, its name ("3级") and what it feels like.
         */
        public static class BeanSpeed {
            /**
             * Kept as a double; what the UI shows comes from windLevel and desc.
             */
            private double level;
            private String windLevel;
            private String desc;

            public double getLevel() {
                return level;
            }

            public String getWindLevel() {
                return windLevel;
            }

            public String getDesc() {
                return desc;
            }
        }
    }

    public static class BeanDaily {
        private List<BeanItem> item;

        public List<BeanItem> getItem() {
            return item;
        }

        /**
         * Extends DailyItem, so its "yyyy-MM-dd" date and getTime come from there, and
         * getToDayDaily can match on getDate().
         */
        public static class BeanItem extends DailyItem {
            private double temperatureMax;
            private double temperatureMin;
            private Skycon skycon_08h_20h;
            private Skycon skycon_20h_32h;
            private BeanAqi aqi;
            private BeanDirection direction_avg;
            private BeanValue speed_avg;
            private BeanAstro astro;
            private BeanIndex dressing;
            private BeanIndex cold_risk;
            private BeanIndex car_washing;
            private BeanIndex ultraviolet;

            public double getTemperatureMax() {
                return temperatureMax;
            }

            public double getTemperatureMin() {
                return temperatureMin;
            }

            public Skycon getSkycon_08h_20h() {
                // Returning UNKNOWN instead of null lets callers such as get15SkyconAllDay call
                // getText() without a check.
                return skycon_08h_20h == null ? Skycon.UNKNOWN : skycon_08h_20h;
            }

            public Skycon getSkycon_20h_32h() {
                return skycon_20h_32h == null ? Skycon.UNKNOWN : skycon_20h_32h;
            }

            /**
             * The day's weather in words: "晴", or "多云转雨" when the night differs.
             */
            public String get15SkyconAllDay() {
                String day = getSkycon_08h_20h().getText();
                String night = getSkycon_20h_32h().getText();
                // Day and night are compared by their text, not by enum, so two skycons with the
                // same text show as one word.
                return day.equals(night) ? day : day + "转" + night;
            }

            public BeanAqi getAqi() {
                return aqi;
            }

            public AqiLevel getAqiEnum() {
                return AqiLevel.Companion.fromValue(aqi == null ? 0 : aqi.getValue());
            }

            public BeanDirection getDirection_avg() {
                return direction_avg;
            }

            public BeanValue getSpeed_avg() {
                return speed_avg;
            }

            public BeanAstro getAstro() {
                return astro;
            }

            public BeanIndex getDressing() {
                return dressing;
            }

            public BeanIndex getCold_risk() {
                return cold_risk;
            }

            public BeanIndex getCar_washing() {
                return car_washing;
            }

            public BeanIndex getUltraviolet() {
                return ultraviolet;
            }

            /**
             * Adds nothing to BeanValue; it exists to give the AQI its own type.
             */
            public static class BeanAqi extends BeanValue {
            }

            /**
             * Sunrise and sunset, "HH:mm".
             */
            public static class BeanAstro {
                private String sunrise;
                private String sunset;

                public String getSunrise() {
                    return sunrise;
                }

                public String getSunset() {
                    return sunset;
                }
            }
        }
    }

    public static class BeanHourly {
        private String description;
        private List<BeanItem> item;

        public String getDescription() {
            return description;
        }

        public List<BeanItem> getItem() {
            return item;
        }

        public static class BeanItem {
            private String date;
            private int temperature;
            private Skycon skycon;
            private BeanCloudrate cloudrate;
            private BeanDaily.BeanItem.BeanAqi aqi;
            /**
             * Reuses the realtime wind speed type, so an hour's wind has the same level, windLevel
             * and desc fields.
             */
            private BeanRealtime.BeanSpeed windSpeed;

            /** "yyyy-MM-dd HH:mm" */
            public String getDate() {
                return date;
            }

            public int getTemperature() {
                return temperature;
            }

            public Skycon getSkycon() {
                // Same null rule as the daily skycons: a missing skycon reads as UNKNOWN.
                return skycon == null ? Skycon.UNKNOWN : skycon;
            }

            public BeanCloudrate getCloudrate() {
                return cloudrate;
            }

            public BeanDaily.BeanItem.BeanAqi getAqi() {
                return aqi;
            }

            public AqiLevel getAqiEnum() {
                return AqiLevel.Companion.fromValue(aqi == null ? 0 : aqi.getValue());
            }

            public BeanRealtime.BeanSpeed getWindSpeed() {
                return windSpeed;
            }

            /**
             * Like BeanAqi, an empty subclass of BeanValue that only gives the cloud rate its own
             * type.
             */
            public static class BeanCloudrate extends BeanValue {
            }
        }
    }

    public static class BeanAlert {
        private List<BeanItem> item;

        public List<BeanItem> getItem() {
            return item;
        }

        /**
         * A weather alert. code is the WeatherType code followed by the AlertLevel code,
         * e.g. "0902".
         */
        public static class BeanItem {
            private String title;
            private String code;
            private String description;

            public String getTitle() {
                return title;
            }

            public String getCode() {
                return code;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
