/*
 * Handles the result map of a multiple-permission request made from a media options dialog. When
 * no permission came back denied, it notifies the dialog's view model. Otherwise it shows the
 * media rationale dialog over the host activity. The id picks which view-model method signals
 * success.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.osnova.dialog.mediaOptionsDialog.MediaOptionsDialog
import ru.galnelio.osnova.util.showRationaleDialog

class MediaPermissionCallback(val dialog: MediaOptionsDialog, val id: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(p1: Map<String, Boolean>) {
        when (id) {
            0 -> {
                val states = p1.values
                // An empty map counts as granted, and so does a map whose values are all true.
                if (states.isNullOrEmpty() || !states.contains(false)) {
                    dialog.viewModel.onPermissionsGranted()
                } else {
                    dialog.requireActivity().showRationaleDialog(Permissions.MEDIA)
                }
            }
            else -> {
                val states = p1.values
                if (states.isNullOrEmpty() || !states.contains(false)) {
                    dialog.viewModel.onPermissionsAllowed()
                } else {
                    dialog.requireActivity().showRationaleDialog(Permissions.MEDIA)
                }
            }
        }

    }
}
