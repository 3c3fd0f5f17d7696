// Stand-in for the YouTube Android Player API (not on Maven Central): the player handed to
// OnInitializedListener, and the listener itself.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Loads the video without starting it. */
    void cueVideo(String videoId);

    /** What initializes a player; YouTubePlayerView is one. */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
