/*
 * Handles the result of a multi-permission request for the gallery screen. If any permission was
 * refused, it shows a rationale dialog and stops. Otherwise it saves, downloads or shares the
 * current gallery item, depending on kind.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.osnova.util.MediaManager
import ru.galnelio.osnova.util.showRationaleDialog
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.fragment.GalleryFragment

class GalleryPermissionCallback(
  val fragment: GalleryFragment,
  val kind: Int,
) : ActivityResultCallback<Map<String, Boolean>> {
  public override fun onActivityResult(result: Map<String, Boolean>) {
    // kind 0 stores the item on the device, and any other value shares it.
    when (kind) {
      0 -> {
        val result2: Map<String, Boolean> = result
        // An empty result map passes this check, because any returns false when there are no
        // entries.
        if (result2.values.any { result -> !result }) {
          showRationaleDialog(fragment.requireActivity(), Permissions.mediaPermissions)
          return
        }
        val item: GalleryActivity.GalleryItem? = fragment.getGalleryItem()
        // Videos and GIFs go to downloadMedia, and everything else goes to saveImage, including a
        // missing item. A missing item's url becomes the text "null".
        if (item == null || !item.isVideo) {
          val item2: GalleryActivity.GalleryItem? = fragment.getGalleryItem()
          if (item2 == null || !item2.isGif) {
            val context = fragment.appContext
            val url = fragment.getGalleryItem()?.url.toString()
            // throws if the configuration has not been initialized yet
            fragment.configuration
            MediaManager.saveImage(context, url)
            return
          }
        }
        val context = fragment.appContext
        val url = fragment.getGalleryItem()?.url.toString()
        // throws if the configuration has not been initialized yet
        fragment.configuration
        MediaManager.downloadMedia(context, url)
      }
      else -> {
        val result3: Map<String, Boolean> = result
        if (result3.values.any { result -> !result }) {
          showRationaleDialog(fragment.requireActivity(), Permissions.mediaPermissions)
          return
        }
        MediaManager.shareImage(fragment.requireActivity(), fragment.getGalleryItem()?.url.toString())
      }
    }
  }
}
