/*
 * Suspends while the profile fragment's view model runs its clearLogout call.
 */
package com.jalroza.shopdoora.ui.main.profile

private suspend fun ProfileFragment.clearLogoutFromDialog() {
    viewModel.clearLogout()
}
