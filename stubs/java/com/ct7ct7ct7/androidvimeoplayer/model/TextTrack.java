// Stand-in for Android-VimeoPlayer (not on Maven Central): a subtitle track of a video. The
// stand-in has none, so it always reports an empty array of them.
package com.ct7ct7ct7.androidvimeoplayer.model;

public class TextTrack {
}
