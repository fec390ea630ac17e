/*
 * Hands a clicked widget link to the view model's messages stream instead of navigating.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

internal class WidgetLinkClickLaunch(
  private val viewModel: RepostsViewModel,
  private val link: String
) {
  suspend fun run() {
    // The link string is emitted unchanged and is not turned into a navigation direction.
    viewModel.messages.emit(link)
  }
}
