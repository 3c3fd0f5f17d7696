package com.jalroza.shopdoora.ui.yutaYoga.editPage

import androidx.activity.OnBackPressedCallback

/**
 * Handles interception of back presses from the [EditExercisesFrag].
 */
class EditExercisesBackCallback : OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so every back press is swallowed while registered.
     */
    override fun handleOnBackPressed() {
        // Consumes the back press without navigating away
    }
}
