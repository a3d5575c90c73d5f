package app.weather.main.ui.home.weather.page;

import apa.app.base.util.ErrorInfo;

/**
 * How a city's refresh went, with its error when it failed.
 */
public class RefreshResult {
    private final RefreshState state;
    private final ErrorInfo error;

    public RefreshResult(RefreshState state, ErrorInfo error) {
        this.state = state;
        this.error = error;
    }

    public RefreshState getState() {
        return state;
    }

    public ErrorInfo getError() {
        return error;
    }
}
