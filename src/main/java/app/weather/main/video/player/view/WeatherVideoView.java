/*
 * Plays a looping video from a URL onto the inner TextureView, tracking the requested state in
 * playing and the current source in url. play() reuses the existing player when the URL matches.
 * Otherwise it builds a new player that prepares asynchronously and starts only if play is still
 * wanted when preparation ends. The surface is attached at once or when the texture becomes
 * available. release(), reached through setActive(false) or a failed source, frees the player and
 * brings back the placeholder.
 */
package app.weather.main.video.player.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.VideoBinding;
import app.weather.main.widget.view.CrashReporter;

/**
 * A video on a TextureView, played with MediaPlayer while the view is active; its placeholder
 * image shows until the video runs.
 */
public class WeatherVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final VideoBinding binding;
    private MediaPlayer player;
    private String url;
    /**
     * Gates play(); turning active on does not start playback by itself.
     */
    private boolean active;
    /**
     * Means playback was requested; it is already true while the player is still preparing.
     */
    private boolean playing;

    public WeatherVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VideoBinding.inflate(LayoutInflater.from(context), this, true);
        binding.videoDisplay.setSurfaceTextureListener(this);
    }

    public void setPlaceholder(int drawableId) {
        binding.videoThumb.setImageResource(drawableId);
    }

    /**
     * An inactive view plays nothing.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            release();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play(String url) {
        if (!active || playing) {
            return;
        }
        // url must be non-null because it is compared with equals; a new URL drops the old player
        // first.
        if (player == null || !url.equals(this.url)) {
            release();
            this.url = url;
            player = new MediaPlayer();
            try {
                player.setDataSource(url);
            } catch (Exception e) {
                CrashReporter.report(e);
                release();
                return;
            }
            player.setLooping(true);
            player.setOnPreparedListener(prepared -> {
                // A pause() during preparation clears playing, so the prepared player is not
                // started.
                if (playing) {
                    prepared.start();
                    binding.videoThumb.setVisibility(View.GONE);
                }
            });
            // If the texture is not ready yet, onSurfaceTextureAvailable attaches it later.
            if (binding.videoDisplay.isAvailable()) {
                player.setSurface(new Surface(binding.videoDisplay.getSurfaceTexture()));
            }
            player.prepareAsync();
        } else {
            // Same URL with a live player: playback resumes on that player.
            player.start();
        }
        playing = true;
    }

    public void pause() {
        // Only a player that is actually running gets paused.
        if (playing && player != null && player.isPlaying()) {
            player.pause();
        }
        playing = false;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing = false;
        binding.videoThumb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (player != null) {
            player.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
