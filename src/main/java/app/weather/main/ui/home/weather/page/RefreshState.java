/*
 * Refresh stages; WeatherCityPresenter reports only success and failure.
 */
package app.weather.main.ui.home.weather.page;

public enum RefreshState {
    REFRESHING, REFRESH_SUCCESS, REFRESH_FAILURE
}
