package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.osnova.modules.auth.AuthImpl

class AdultApproveUserInfoUpdate(
    private val viewModel: DiscoveryFeedViewModel
) {
    /**
     * Refreshes user info; auth must be an AuthImpl or this throws.
     */
    suspend operator fun invoke() {
        (viewModel.auth as AuthImpl).updateUserInfo()
    }
}
