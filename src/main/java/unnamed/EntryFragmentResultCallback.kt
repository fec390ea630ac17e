/*
 * Handles the two results of the entry screen's photo flow. The permission branch checks that
 * every grant is true, creates an image Uri, stores it in pendingPhotoUri and launches the camera
 * with it. Id 0 then receives the camera's Boolean result and passes that stored Uri to the model
 * only on success.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import ru.galnelio.core_utils.file.ktx.createImageUri
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.util.showRationaleDialog

class EntryFragmentResultCallback(
    @JvmField val fragment: EntryFragment,
    @JvmField val id: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (id) {
            // A false result, such as a cancelled capture, does nothing.
            0 -> if (result as Boolean) {
                fragment.model.onPhotoTaken(fragment.pendingPhotoUri)
            }
            else -> if (!(result as Map<*, *>).values
                    .all { `it` -> `it` as Boolean }
            ) {
                fragment.requireActivity().showRationaleDialog(Permissions.camera)
            } else {
                // An empty grant map counts as granted, because all over no values is true.
                val createImageUri = fragment.requireContext().createImageUri()
                // The Uri is stored before launch so that the id 0 branch later reads the same
                // Uri.
                fragment.pendingPhotoUri = createImageUri
                fragment.takePictureLauncher.launch(createImageUri)
            }
        }
    }
}
