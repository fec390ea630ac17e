/*
 * Starts updateDiscoveryFeedBlock in a new viewModelScope coroutine, so the call returns at once
 * and the work is cancelled when the view model is cleared.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal fun DiscoveryFeedViewModel.launchDiscoveryUpdate() {
    viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
        updateDiscoveryFeedBlock()
    }
}
