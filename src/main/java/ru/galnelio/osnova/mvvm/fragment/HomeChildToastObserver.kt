/*
 * Collects the model's toastFlow into HomeChildToastCollector so each toast is shown.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class HomeChildToastObserver(
  private val fragment: HomeChildFragment
) {
  public suspend fun run() {
    fragment.model.toastFlow.collect(HomeChildToastCollector(fragment))
  }
}
