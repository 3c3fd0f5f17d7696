package com.jalroza.shopdoora.ui.yutaYoga.fragments

/**
 * Provides the video ID from the Vimeo input link provided by the user.
 *
 */
class CourseDetailsDialogVideoIdProvider(
    private val splitLink: List<String>
) : () -> String {
    /**
     * Index 3 of the "/"-split link is the id, after scheme, empty part and host.
     */
    override fun invoke() = splitLink[3]
}
