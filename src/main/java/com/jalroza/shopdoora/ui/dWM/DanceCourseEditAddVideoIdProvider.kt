package com.jalroza.shopdoora.ui.dWM

// Supplies the video id segment of a split Vimeo link.
internal class DanceCourseEditAddVideoIdProvider (

    private val splitLink: List<String>

    ): (() -> String) {

    /**
     * Index 3 is the fourth "/" part. A shorter list throws IndexOutOfBoundsException.
     */
    override fun invoke(): String {
        return splitLink[3]

    }
}
