package com.jalroza.shopdoora.ui.main.profile

import android.view.View
import kotlinx.coroutines.delay

private suspend fun ProfileFragment.hideProfileNameThenShowTemp() {
    // Hide the profile name, then show the temp layout after a short pause
    binding.profileNameContainer.visibility = View.GONE
    // Suspends 100 ms after hiding the name, so the temp layout appears only once the pause ends.
    delay(100)
    binding.tempLayout.visibility = View.VISIBLE
}
