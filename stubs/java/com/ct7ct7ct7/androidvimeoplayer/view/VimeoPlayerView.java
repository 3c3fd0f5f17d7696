// Stand-in for Android-VimeoPlayer (not on Maven Central): a plain view, not a player. It keeps
// the video id, shows it as text, and reports ready to its listeners after each initialize().
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener;
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack;

import java.util.ArrayList;
import java.util.List;

public class VimeoPlayerView extends FrameLayout implements LifecycleEventObserver {

    private final TextView label;
    private final List<VimeoPlayerReadyListener> readyListeners = new ArrayList<>();
    private final Runnable reportReady = this::reportReady;
    private int videoId;

    public VimeoPlayerView(Context context) {
        this(context, null);
    }

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VimeoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(boolean flag, int videoId) {
        initialize(flag, videoId, null, null);
    }

    public void initialize(boolean flag, int videoId, String baseUrl) {
        initialize(flag, videoId, null, baseUrl);
    }

    /**
     * The flag and the hash and base url of private videos only matter to a real player; the
     * stand-in keeps the id and, once the caller has added its listeners, reports ready.
     */
    public void initialize(boolean flag, int videoId, String hash, String baseUrl) {
        this.videoId = videoId;
        label.setText("Vimeo video " + videoId);
        removeCallbacks(reportReady);
        post(reportReady);
    }

    public void addReadyListener(VimeoPlayerReadyListener listener) {
        readyListeners.add(listener);
    }

    /** There is no playback, so there is nothing to move. */
    public void seekTo(float seconds) {
    }

    /** There is no playback, so there is nothing to start. */
    public void play() {
    }

    /** Drops the video; the listeners stay for the next initialize(). */
    public void recycle() {
        removeCallbacks(reportReady);
        videoId = 0;
        label.setText(null);
    }

    /** Added to a lifecycle, the view drops its video when the owner is destroyed. */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            recycle();
        }
    }

    private void reportReady() {
        for (VimeoPlayerReadyListener listener : new ArrayList<>(readyListeners)) {
            listener.onReady("Vimeo video " + videoId, 0f, new TextTrack[0]);
        }
    }
}
