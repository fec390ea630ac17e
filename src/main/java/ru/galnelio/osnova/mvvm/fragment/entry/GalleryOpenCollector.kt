/*
 * Opens the gallery activity for each emitted media link and flags it as MP4 video when its suffix
 * says so.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.activity.GalleryActivity

class GalleryOpenCollector(
  private val fragment: EntryFragment
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    val isMP4 = value.endsWith(".mp4") ||
      value.startsWith("https://media.example") && value.endsWith("/mp4")

    val activityValue = GalleryActivity.GalleryItem(
      link = value,
      isMP4 = isMP4
    )

    GalleryActivity.start(fragment.requireContext(), activityValue)
  }
}
