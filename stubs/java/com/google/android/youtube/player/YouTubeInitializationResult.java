// Stand-in for the YouTube Android Player API (not on Maven Central): the reason handed to
// onInitializationFailure. The stand-in never fails, so no value is ever made.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
