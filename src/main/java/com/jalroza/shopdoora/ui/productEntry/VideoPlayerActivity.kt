/*
 * Plays one YouTube video: onCreate reads the "url" extra, getYouTubeId extracts the video id from
 * it, and playVideo initializes the player view and cues that id once the player reports it is
 * ready.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.os.Bundle
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.jalroza.shopdoora.R
import java.util.regex.Pattern

class VideoPlayerActivity : YouTubeBaseActivity() {
    private val YOUTUBE_KEY = "YOUR_YOUTUBE_API_KEY"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        val url = intent.getStringExtra("url")
        // The "url" extra is required here; the non-null assertion throws if the launching intent
        // did not supply it.
        val id = getYouTubeId(url!!)
        val youtubePlayer = findViewById<YouTubePlayerView>(R.id.ytPlayer)
        playVideo(id, youtubePlayer)
    }

    private fun getYouTubeId(youTubeUrl: String): String {
        // The lookbehind needs youtu.be/, watch?v=, /videos/ or embed/ right before the match,
        // which then runs up to the first #, & or ?; for example ...watch?v=abc123&t=10 yields
        // abc123.
        val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(youTubeUrl)
        return if (matcher.find()) {
            // Only the first match counts; with none, the literal "error" is returned and cued as
            // the id.
            matcher.group()
        } else "error"
    }

    private fun playVideo(videoId: String, youTubePlayerView: YouTubePlayerView) {
        youTubePlayerView.initialize(YOUTUBE_KEY, object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider?,
                youTubePlayer: YouTubePlayer,
                wasRestored: Boolean
            ) {
                youTubePlayer.cueVideo(videoId)
            }

            override fun onInitializationFailure(
                provider: YouTubePlayer.Provider?,
                youTubeInitializationResult: YouTubeInitializationResult?
            ) {
            }
        })
    }
}
