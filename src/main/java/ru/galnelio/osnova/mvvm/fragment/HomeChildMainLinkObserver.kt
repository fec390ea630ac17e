/*
 * Collects the model's linkFlow into HomeChildMainLinkCollector, which opens each link.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class HomeChildMainLinkObserver(
  private val fragment: HomeChildFragment
) {
  public suspend fun run() {
    fragment.model.linkFlow.collect(HomeChildMainLinkCollector(fragment))
  }
}
