/*
 * Collects loaderStates with collectLatest, so each new value cancels any handling of the previous
 * one that is still running.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.collectLatest

internal class HomeChildFragmentOnViewCreated8_3(
  private val fragment: HomeChildFragment
) {
  public suspend fun run() {
    fragment.model.loaderStates.collectLatest(HomeChildFragmentOnViewCreated8_3_1(fragment))
  }
}
