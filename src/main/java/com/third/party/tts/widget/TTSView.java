package com.third.party.tts.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.third.party.tts.R;

/**
 * The speech button: its look tells whether the weather is being read out, paused or not.
 */
public class TTSView extends AppCompatImageView {
    public TTSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showStopped();
    }

    public void showPlaying() {
        setImageResource(R.drawable.ic_tts_playing);
    }

    public void showPaused() {
        setImageResource(R.drawable.ic_tts_paused);
    }

    public void showStopped() {
        setImageResource(R.drawable.ic_tts_stopped);
    }
}
