// Stand-in for the ExoPlayer library (2.9-era API): keeps the calls the app makes, does no decoding
// and no network.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * prepare() takes the source's URL and then, on the main looper, reports STATE_BUFFERING and
 * STATE_READY to the listeners; release() drops them.
 */
public class SimpleExoPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final List<VideoListener> videoListeners = new ArrayList<>();
    private boolean playWhenReady;
    private Uri uri;

    SimpleExoPlayer() {
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        mainHandler.removeCallbacksAndMessages(null);
        uri = mediaSource.getUri();
        mainHandler.post(() -> reportState(Player.STATE_BUFFERING));
        mainHandler.post(() -> reportState(Player.STATE_READY));
    }

    private void reportState(int state) {
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        listeners.clear();
        videoListeners.clear();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Nothing is drawn, so the mode has no effect. */
    public void setVideoScalingMode(int videoScalingMode) {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    /** Stand-in only: the URL given to prepare(), which SimpleExoPlayerView shows. */
    public Uri getCurrentUri() {
        return uri;
    }
}
