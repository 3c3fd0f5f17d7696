package com.jalroza.shopdoora.ui.main.profile

import android.view.View
import kotlinx.coroutines.delay

private suspend fun ProfileFragment.hideTempThenShowProfileName() {
    // Hide the temp layout, then show the profile name after a short pause
    binding.tempLayout.visibility = View.GONE

    // The name reappears only after this 100 ms suspension ends.
    delay(100)

    binding.profileNameContainer.visibility = View.VISIBLE
}
