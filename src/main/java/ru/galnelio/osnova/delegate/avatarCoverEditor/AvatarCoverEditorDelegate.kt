package ru.galnelio.osnova.delegate.avatarCoverEditor

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.flow.SharedFlow
import ru.galnelio.core_common.models.UpdateAction
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.delegate.avatarCoverEditor.model.BottomSheetCommand
import ru.galnelio.osnova.delegate.avatarCoverEditor.model.ChangePermissionsCommand
import ru.galnelio.osnova.delegate.avatarCoverEditor.model.RequestContractCommand
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.model.ProfileVisualType
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoViewModel
import ru.galnelio.osnova.sdk.model.Attach

/**
 * Implementations receive their coroutine scope and callback through bind.
 */
interface AvatarCoverEditorDelegate {
    fun bind(
        model: EditSubsiteInfoViewModel,
        id: Int,
        scope: CoroutineScope,
        callback: Callback,
    )

    fun setVisualType(
        model: EditSubsiteInfoViewModel,
        type: ProfileVisualType,
    )

    fun openVisualTypePicker(
        delegate: AvatarCoverEditorDelegate,
        type: ProfileVisualType,
    )

    /** A picked avatar (null: the picker was cancelled). */
    fun pickCover(uri: Uri?)
    /** A picked cover (null: the picker was cancelled). */
    fun cropCover(uri: Uri?)
    /** The file uri the next camera shot is written to. */
    fun previewAvatar(uri: Uri?)

    /** The camera's result for a cover shot. */
    fun setCoverEnabled(autoPlay: Boolean)
    /** The camera's result for an avatar shot. */
    fun setUploading(isUploading: Boolean)

    fun onAvatarMediaPermissionsGranted()
    fun onAvatarCameraPermissionsGranted()
    fun onCoverImagePermissionsGranted()
    fun onCoverVideoPermissionsGranted()
    fun onCoverCameraPermissionsGranted()

    /**
     * Suspending, so it needs a coroutine to call it; null when the upload failed (the error went
     * to the callback).
     */
    suspend fun uploadCover(
        model: EditSubsiteInfoViewModel,
        file: File,
    ): Attach?

    val avatarEvents: SharedFlow<BottomSheetCommand>
    /**
     * Despite their names: avatarEvents carries bottom-sheet commands, coverEvents the contracts
     * to launch, cropEvents the permissions to request.
     */
    val coverEvents: SharedFlow<RequestContractCommand>
    val cropEvents: SharedFlow<ChangePermissionsCommand>

    interface Callback {
        fun onAvatarChanged(action: UpdateAction<File?>)
        fun onCoverChanged(action: UpdateAction<File?>)
        fun showMessage(data: MessageDialog.Data)
        fun showSnackbar(data: SnackbarData)
    }
}
