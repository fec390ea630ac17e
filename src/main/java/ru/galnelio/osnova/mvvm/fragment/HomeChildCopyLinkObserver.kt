/*
 * Collects the model's copyLinkFlow into HomeChildCopyLinkCollector and suspends while the flow
 * stays active.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class HomeChildCopyLinkObserver(
  private val fragment: HomeChildFragment
) {
  public suspend fun run() {
    fragment.model.copyLinkFlow.collect(HomeChildCopyLinkCollector(fragment))
  }
}
