package apa.oyuapa.drszkdp.bkqst;

import java.util.ArrayList;
import java.util.List;

/**
 * The hours that Hour24View shows, and the text under them.
 */
public class HourlyForecast {
    public List<ForecastHour> mForecastHour = new ArrayList<>();
    public String mDesc;

    /**
     * One hour: its time ("yyyy-MM-dd HH:mm"), weather, temperature, wind and AQI.
     */
    public static class ForecastHour {
        public String mPredictTime;
        public int mTemperature;
        public int mIcon;
        public String mCondition;
        public int mCloudCover;
        public String mWindLevel;
        public int mWindSpeed;
        public String mWindDir;
        public String mAqiDesc;
        public int mAqiValue;
        public int mAqiLevel;
        public int mAqiLevelColor;
        public int mAqiLevelColorLight;
    }
}
