/*
 * Describes the refresh note as an immutable value that only the three factories can build. Hidden
 * shows nothing. Updating spins with white text and has no click. Failed is still, uses a warmer
 * text colour and carries the retry listener. The bar's view reads a state through the getters.
 */
package app.weather.main.feature.weather.card.view;

import android.view.View;

import com.androidweather.projects.actshare.R;

/**
 * The home bar's refresh note: hidden, "updating" with a spinning icon, or a failure that retries
 * when clicked.
 */
public class RefreshBanner {
    private final boolean visible;
    private final boolean animated;
    private final int textColor;
    private final String title;
    private final View.OnClickListener clickListener;

    private RefreshBanner(boolean visible, boolean animated, int textColor, String title, View.OnClickListener clickListener) {
        this.visible = visible;
        this.animated = animated;
        this.textColor = textColor;
        this.title = title;
        this.clickListener = clickListener;
    }

    public static RefreshBanner hidden() {
        // Here colour 0, title and listener are all empty, so nothing but isVisible() is meant to
        // be read.
        return new RefreshBanner(false, false, 0, null, null);
    }

    public static RefreshBanner updating() {
        // 0xFFFFFFFF is fully opaque white; no click listener, since clicking does nothing while
        // updating.
        return new RefreshBanner(true, true, 0xFFFFFFFF, "正在更新", null);
    }

    public static RefreshBanner failed(View.OnClickListener retry) {
        // The listener given here is the one clickListener() hands out, so a click on the note
        // runs the retry.
        return new RefreshBanner(true, false, 0xFFFFC400, "更新失败，点击重试", retry);
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int iconRes() {
        // Every state shares one icon; isAnimated() alone tells whether it spins.
        return R.drawable.ic_refresh;
    }

    public int textColor() {
        return textColor;
    }

    public String title() {
        return title;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }
}
