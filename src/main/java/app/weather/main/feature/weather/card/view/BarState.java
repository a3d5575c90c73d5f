package app.weather.main.feature.weather.card.view;

/**
 * The home's bar: at the top of a page (TOP), or over a page scrolled past its header (BAR_SHOW).
 */
public enum BarState {
    TOP, BAR_SHOW
}
