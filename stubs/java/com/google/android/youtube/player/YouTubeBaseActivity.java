// Stand-in for the YouTube Android Player API (not on Maven Central): the base activity that
// YouTubePlayerView screens extend; a plain Activity here.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
