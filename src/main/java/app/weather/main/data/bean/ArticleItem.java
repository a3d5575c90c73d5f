package app.weather.main.data.bean;

import app.weather.main.cache.CityRepository;
import app.weather.main.ui.home.weather.page.CityInfo;

/**
 * A weather news article of a city, with its video.
 */
public class ArticleItem {
    public String title;
    /** "yyyy-MM-dd HH:mm:ss" */
    public String pub_time;
    public String adcode;
    public String video_url;

    /**
     * The name of the shipped city with this adcode, or "" for none.
     */
    public static String getCityByAdcode(String adcode) {
        CityInfo city = CityRepository.getInstance().findCity(adcode);
        return city == null ? "" : city.getName();
    }
}
