/*
 * Passes each surface that Compose creates for one playable item, tagged with the item id, to
 * onSurfaceReady, and reports its destruction with the same id.
 */
package ru.galnelio.feature_gallery.mvvm

import android.view.Surface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import ru.galnelio.feature_gallery.mvvm.model.GalleryState

internal class PlayableSurfaceContent(
    private val onSurfaceReady: (String, Surface) -> Unit,
    private val item: GalleryState.Item.Playable,
    private val onSurfaceDestroyed: (String) -> Unit
) : (AndroidExternalSurfaceScope) -> Unit {
    override fun invoke(scope: AndroidExternalSurfaceScope) {
        scope.onSurface { surface, _, _ ->
            onSurfaceReady(item.id, surface)
            // The destroy callback is tied to this surface, so every new surface is reported and
            // released once.
            surface.onDestroyed { onSurfaceDestroyed(item.id) }
        }
    }
}
