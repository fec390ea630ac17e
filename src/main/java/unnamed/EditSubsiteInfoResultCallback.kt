/*
 * Routes activity results for the subsite edit screen to the fragment's view model, choosing the
 * handling by id. Ids 0 to 3 and the fallback branch receive permission maps: they continue only
 * when allTrue holds for the grant flags, and otherwise show the camera or storage rationale
 * dialog. Ids 4 and 5 forward a possibly null Uri, and ids 6 and 7 forward a Boolean. Every branch
 * reads fragment.viewModel, so the callback must only fire while the fragment is attached.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import ru.galnelio.core_utils.collection.allTrue
import ru.galnelio.core_utils.file.ktx.createImageUri
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoFragment
import ru.galnelio.osnova.util.showRationaleDialog

class EditSubsiteInfoResultCallback(
    @JvmField val fragment: EditSubsiteInfoFragment,
    @JvmField val id: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (id) {
            0 -> {
                if ((result as Map<*, Boolean>).values.allTrue()) {
                    // The new image Uri is handed to the avatar preview before openCamera runs.
                    // That keeps the preview target set when the camera flow starts.
                    fragment.viewModel
                        .avatarCoverEditorDelegate
                        .previewAvatar(fragment.requireContext().createImageUri())
                    fragment.viewModel.openCamera()
                } else {
                    fragment.requireActivity().showRationaleDialog(Permissions.camera)
                }
            }
            1 -> {
                if ((result as Map<*, Boolean>).values.allTrue()) {
                    // A granted storage request here leads to onCropCancelled.
                    fragment.viewModel.onCropCancelled()
                } else {
                    fragment.requireActivity().showRationaleDialog(Permissions.storage)
                }
            }
            2 -> {
                if ((result as Map<*, Boolean>).values.allTrue()) {
                    fragment.viewModel.onSaveClicked()
                } else {
                    fragment.requireActivity().showRationaleDialog(Permissions.storage)
                }
            }
            3 -> {
                if ((result as Map<*, Boolean>).values.allTrue()) {
                    fragment.viewModel.openGallery()
                } else {
                    fragment.requireActivity().showRationaleDialog(Permissions.storage)
                }
            }
            // A null Uri is passed on unchanged, so cropCover and pickCover must handle null.
            4 -> fragment.viewModel.cropCover(result as Uri?)
            5 -> fragment.viewModel.pickCover(result as Uri?)
            // The cast is to a non-null Boolean, so a null result throws here and in id 7.
            6 -> fragment.viewModel.setUploading(result as Boolean)
            7 -> fragment.viewModel.setCoverEnabled(result as Boolean)
            else -> if ((result as Map<*, Boolean>).values.allTrue()) {
                // Any id other than 0 to 7 repeats the camera flow of id 0.
                fragment.viewModel
                    .avatarCoverEditorDelegate
                    .previewAvatar(fragment.requireContext().createImageUri())
                fragment.viewModel.openCamera()
            } else {
                fragment.requireActivity().showRationaleDialog(Permissions.camera)
            }
        }
    }
}
