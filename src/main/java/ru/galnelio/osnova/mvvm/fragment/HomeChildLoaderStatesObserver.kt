/*
 * Feeds the model's statesFlow into HomeChildLoaderStatesCollector with collectLatest, so a newer
 * LoaderStates cancels any UI update still running for an older one.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ru.galnelio.osnova.loader.LoaderStates

internal class HomeChildLoaderStatesObserver(
  private val fragment: HomeChildFragment
) {
  public suspend fun run() {
    val statesFlow: Flow<LoaderStates> = fragment.model.statesFlow
    statesFlow.collectLatest(HomeChildLoaderStatesCollector(fragment))
  }
}
