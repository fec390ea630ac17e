/*
 * Calls setAdult through the user use case and returns its isAdult flag.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

class IsAdultRequest(
    private val viewModel: DiscoveryFeedViewModel
) {
    suspend operator fun invoke(): Boolean {
        return viewModel.userUseCase.setAdult().isAdult
    }
}
