package com.jalroza.shopdoora.ui.yutaYoga.editPage

/**
 * Provides the video ID from the Vimeo input link provided by the user.
 *
 */
class EditExercisesVideoIdProvider(
    private val splitLink: List<String>
) : () -> String {
    /**
     * Splitting a link on "/" puts the numeric video id at index 3, after scheme, empty part and
     * host.
     */
    override fun invoke() = splitLink[3]
}
