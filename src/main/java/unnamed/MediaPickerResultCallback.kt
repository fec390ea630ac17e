/*
 * Handles a chat fragment's activity results, with kind choosing which contract's result is
 * expected. Kind 0 receives a picked media Uri, and kind 1 receives a camera capture success flag.
 * Kind 2 and the other kinds receive permission maps, which decide whether the camera or the media
 * picker is launched. The camera path stores its target Uri on the fragment before launching, so
 * the kind-1 result can read that Uri back.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import ru.galnelio.core_utils.file.ktx.createImageUri
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.util.showRationaleDialog

class MediaPickerResultCallback(
    val fragment: MessengerChatFragment,
    val kind: Int
) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(p1: Any?) {
        when (kind) {
            0 -> {
                // A null Uri, returned when the picker is cancelled, is passed on unchanged.
                fragment.viewModel.onMediaPicked(p1 as Uri?)
            }
            1 -> {
                // When the capture reports false, nothing is passed to the view model.
                if (p1 as Boolean) {
                    fragment.viewModel.onMediaPicked(fragment.cameraImageUri)
                }
            }
            2 -> {
                val permissions = p1 as Map<String, Boolean>
                // Every requested permission must be granted. An empty map counts as granted,
                // because all returns true when there are no elements.
                if (!permissions.values.all { it }) {
                    showRationaleDialog(fragment.requireActivity(), Permissions.cameraPermissions)
                    return
                }
                val uri = createImageUri(fragment.requireContext())
                // The Uri is stored before the launch because kind 1 reads this field once the
                // capture finishes.
                fragment.cameraImageUri = uri
                fragment.takePictureLauncher.launch(uri)
                // The dialog is dismissed only after a launch; on a denial the early return leaves
                // it open behind the rationale dialog.
                fragment.dialogs?.dismiss()
            }
            else -> {
                val permissions = p1 as Map<String, Boolean>
                if (!permissions.values.all { it }) {
                    showRationaleDialog(fragment.requireActivity(), Permissions.mediaPermissions)
                    return
                }
                fragment.pickMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                )
                fragment.dialogs?.dismiss()
            }
        }
    }
}
