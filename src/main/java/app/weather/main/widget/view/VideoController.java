package app.weather.main.widget.view;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.client.ui.widget.VideoLayout;
import app.weather.main.data.bean.ArticleItem;
import app.weather.main.util.AppSettings;
import app.weather.main.video.player.view.WeatherVideoView;

/**
 * Plays an article's video while its layout is seen and the lifecycle is resumed, and pauses it
 * otherwise.
 */
public class VideoController {
    private final LifecycleOwner owner;
    private final WeatherVideoView videoView;
    private String url;
    private boolean visible;

    public VideoController(Context context, LifecycleOwner owner, VideoLayout layout, WeatherVideoView videoView, ArticleItem article) {
        this.owner = owner;
        this.videoView = videoView;
        setArticle(article);
        layout.setOnVisibleChangeListener(shown -> {
            visible = shown;
            update();
        });
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                layout.setOnVisibleChangeListener(null);
            }
            update();
        });
    }

    /**
     * Follows another article: the old article's video stops, and the new one plays if seen and resumed.
     */
    public void setArticle(ArticleItem article) {
        String next = article.video_url.contains("://") ? article.video_url : AppSettings.SERVICE_URL.current() + article.video_url;
        if (!next.equals(url)) {
            videoView.pause();
        }
        url = next;
        update();
    }

    private void update() {
        if (visible && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            videoView.play(url);
        } else {
            videoView.pause();
        }
    }
}
