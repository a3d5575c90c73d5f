package app.weather.main;

import android.app.Application;

import app.common.lib.util.base.tools.AppContextHolder;

/**
 * The process start: makes the application context reachable to the helpers.
 */
public class WeatherApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
    }
}
