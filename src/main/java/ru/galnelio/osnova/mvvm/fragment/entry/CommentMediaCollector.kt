/*
 * Reacts to each comment-media choice from the model: a video choice launches the fragment's
 * permission request, and a GIF choice opens a Compose overlay built from the fragment's GIF
 * settings and GIF listener.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_common.compose.ktx.showComposeOverlay
import ru.galnelio.osnova.mvvm.model.entry.CommentMedia
import unnamed.ComposeContentRenderer

class CommentMediaCollector(
  private val fragment: EntryFragment
) : FlowCollector<CommentMedia> {
  override suspend fun emit(value: CommentMedia) {
    when (value) {
      CommentMedia.VIDEO -> {
        with (fragment.permissionsContracter) {
          permissionLauncher.launch(permissions.toTypedArray())
        }
      }
      CommentMedia.GIF -> {
        fragment.showComposeOverlay {
          ComposeContentRenderer(
            fragment.gifSettings,
            fragment.gifListener
          )
        }
      }
    }
  }
}
