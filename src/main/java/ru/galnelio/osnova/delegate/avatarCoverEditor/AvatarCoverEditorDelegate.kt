package ru.galnelio.osnova.delegate.avatarCoverEditor

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.flow.SharedFlow
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.model.ProfileVisualType
import ru.galnelio.osnova.mvvm.editSubsiteInfo.AvatarCoverEditorDelegateCallback
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoViewModel

/**
 * Implementations receive their coroutine scope and callback through bind.
 */
interface AvatarCoverEditorDelegate {
    fun bind(
        localViewModel: EditSubsiteInfoViewModel,
        subsiteId: Int,
        scope: CoroutineScope,
        callback: AvatarCoverEditorDelegateCallback,
    )

    fun setVisualType(
        localViewModel: EditSubsiteInfoViewModel,
        visualType: ProfileVisualType,
    )

    fun openVisualTypePicker(
        localViewModel: AvatarCoverEditorDelegate,
        visualType: ProfileVisualType,
    )

    fun onSaveClicked()
    fun dismissEditor()

    fun pickCover(uri: Uri)
    fun cropCover(uri: Uri)
    fun previewAvatar(uri: Uri)

    fun removeAvatar()

    fun setCoverEnabled(enabled: Boolean)
    fun setUploading(uploading: Boolean)

    fun resetAvatar()
    fun onCropCancelled()

    /**
     * Suspending, so it needs a coroutine to call it; the result is typed Any?, so callers must
     * check what comes back, null included.
     */
    suspend fun uploadCover(
        localViewModel: EditSubsiteInfoViewModel,
        file: File,
    ): Any?

    val avatarEvents: SharedFlow<*>
    /**
     * Event streams are typed SharedFlow<*>, so collectors receive items as Any?.
     */
    val coverEvents: SharedFlow<*>
    val cropEvents: SharedFlow<*>
}
