// Stand-in for the ExoPlayer library (2.9-era API): keeps the calls the app makes, does no decoding
// and no network.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/** A black surface that shows, as text, the URL its player plays. */
public class SimpleExoPlayerView extends FrameLayout {
    private final TextView urlView;
    private SimpleExoPlayer player;
    private final Player.EventListener showUrl = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Uri uri = player.getCurrentUri();
            urlView.setText(uri == null ? "" : uri.toString());
        }
    };

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        urlView = new TextView(context);
        urlView.setTextColor(Color.WHITE);
        addView(urlView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayer(SimpleExoPlayer player) {
        if (this.player != null) {
            this.player.removeListener(showUrl);
        }
        this.player = player;
        urlView.setText("");
        if (player != null) {
            player.addListener(showUrl);
        }
    }

    /** No controller is drawn by the stand-in. */
    public void setUseController(boolean useController) {
    }

    /** Nothing is rendered, so there is nothing to resize. */
    public void setResizeMode(int resizeMode) {
    }
}
