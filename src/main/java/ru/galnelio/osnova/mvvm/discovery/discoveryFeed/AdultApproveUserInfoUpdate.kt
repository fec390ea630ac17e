/*
 * Suspending wrapper that forwards to the view model's auth updateUserInfo call.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

class AdultApproveUserInfoUpdate(
    private val viewModel: DiscoveryFeedViewModel
) {
    /**
     * Refreshes user info.
     */
    suspend operator fun invoke() {
        viewModel.auth.updateUserInfo()
    }
}
