/*
 * Collects openSubsiteEvent into HomeChildOpenSubsiteCollector, which runs one navigation for each
 * emitted id.
 */
package ru.galnelio.osnova.mvvm.fragment

internal class HomeChildOpenSubsiteObserver(
  private val fragment: HomeChildFragment
) {
  public suspend fun run() {
    fragment.model.openSubsiteEvent.collect(HomeChildOpenSubsiteCollector(fragment))
  }
}
