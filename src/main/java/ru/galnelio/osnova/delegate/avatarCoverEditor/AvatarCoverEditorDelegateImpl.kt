/*
 * Coordinates choosing, checking and applying a subsite's avatar and cover for an edit screen,
 * turning bottom-sheet clicks and permission results into commands that a UI collects. bind must
 * run first: it supplies the coroutine scope, the callback and a state of the subsite record.
 * Every launch below is skipped while scope is null. Control runs from sheet shown, to item
 * clicked, to a permission command, to a contract command once permission is granted, and then a
 * chosen uri is copied to a file, checked against limits and reported back through the callback.
 * The three shared flows have no replay, so commands emitted while nothing collects are dropped.
 */
package ru.galnelio.osnova.delegate.avatarCoverEditor

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import kotlinx.coroutines.CoroutineScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.models.UpdateAction
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.file.FileType
import ru.galnelio.core_utils.file.ktx.copyUriToFile
import ru.galnelio.core_utils.file.ktx.getFileType
import ru.galnelio.core_utils.file.ktx.getVideoDuration
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.model.ProfileVisualType
import ru.galnelio.osnova.delegate.avatarCoverEditor.model.BottomSheetCommand
import ru.galnelio.osnova.delegate.avatarCoverEditor.model.ChangePermissionsCommand
import ru.galnelio.osnova.delegate.avatarCoverEditor.model.RequestContractCommand
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoViewModel
import ru.galnelio.osnova.mvvm.subsite.provider.SubsiteAvatarBottomSheetItemsProvider
import ru.galnelio.osnova.mvvm.subsite.provider.SubsiteCoverBottomSheetItemsProvider
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.UploadFileUseCase

/**
 * Implements both bottom-sheet provider Callback interfaces and passes itself to each provide
 * call, so sheet item clicks arrive at the methods near the end of the class.
 */
class AvatarCoverEditorDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val auth: Auth,
    flavorConfiguration: FlavorConfiguration,
    private val avatarItemsProvider: SubsiteAvatarBottomSheetItemsProvider,
    private val coverItemsProvider: SubsiteCoverBottomSheetItemsProvider,
    private val uploadFileUseCase: UploadFileUseCase,
    private val subsitesRepo: SubsitesRepo,
) : AvatarCoverEditorDelegate, SubsiteAvatarBottomSheetItemsProvider.Callback,
    SubsiteCoverBottomSheetItemsProvider.Callback {
    /**
     * Set by bind; while it is null every launch in this class does nothing.
     */
    private var scope: CoroutineScope? = null
    /**
     * Set only by previewAvatar. The camera callbacks and setCoverEnabled/setUploading read it and
     * do nothing useful while it is null.
     */
    private var pendingUri: Uri? = null
    /**
     * Null until bind, and its value stays null until the DAO flow first emits, because stateIn
     * starts from null.
     */
    private var subsiteState: StateFlow<DBSubsite?>? = null
    private var callback: AvatarCoverEditorDelegate.Callback? = null

    /**
     * Permission requests, exposed as cropEvents; each bottom-sheet click emits here before hiding
     * the sheet.
     */
    private val permissionsRequests = MutableSharedFlow<ChangePermissionsCommand>()
    private val permissionsRequestsFlow = permissionsRequests.asSharedFlow()
    /**
     * Picker and camera launch requests, exposed as coverEvents, emitted only from the
     * permission-granted callbacks.
     */
    private val requestContracts = MutableSharedFlow<RequestContractCommand>()
    private val requestContractsFlow = requestContracts.asSharedFlow()

    /**
     * Show and Hide commands for the bottom sheet, exposed as avatarEvents.
     */
    private val bottomSheetCommands = MutableSharedFlow<BottomSheetCommand>()
    private val bottomSheetCommandsFlow = bottomSheetCommands.asSharedFlow()

    override val avatarEvents get() = bottomSheetCommandsFlow

    override val coverEvents get() = requestContractsFlow

    override val cropEvents get() = permissionsRequestsFlow

    /**
     * Only stores the uri; it later serves as the camera output target and as the source for
     * setCoverEnabled and setUploading.
     */
    override fun previewAvatar(uri: Uri?) {
        pendingUri = uri
    }

    /**
     * Passes isCover false, so an accepted file is reported through onAvatarChanged and an
     * oversized image gets the avatar text.
     */
    override fun pickCover(uri: Uri?) {
        onContentChosen(false, uri)
    }

    /**
     * Passes isCover true, so an accepted file is reported through onCoverChanged.
     */
    override fun cropCover(uri: Uri?) {
        onContentChosen(true, uri)
    }

    /**
     * Returns the uploaded attachment on success. On failure the exception becomes snackbar data,
     * with error_while_request as fallback text, shown through the bound callback, and null is
     * returned.
     */
    override suspend fun uploadCover(viewModel: EditSubsiteInfoViewModel, file: File): Attach? {
        return when (val result = uploadFileUseCase(file)) {
            is Either.Success -> {
                result.value
            }
            is Either.Failure -> {
                val message = result.exception.convertToSnackbarData(
                    context,
                    R.string.error_while_request,
                )

                callback?.showSnackbar(message)
                null
            }
        }
    }

    override fun bind(
        viewModel: EditSubsiteInfoViewModel,
        subsiteId: Int,
        scope: CoroutineScope,
        callback: AvatarCoverEditorDelegate.Callback,
    ) {
        this.scope = scope
        this.callback = callback
        // Eagerly starts collecting at once in the given scope, so the record is usually present
        // before a picker opens; collection ends with that scope.
        subsiteState = subsitesRepo.subsiteDao.subsitePriorityWithTypeFlow(subsiteId).stateIn(scope, SharingStarted.Eagerly, null)
    }

    /**
     * Both branches send UpdateAction.Delete, so this clears the avatar or cover for the given
     * type.
     */
    override fun setVisualType(viewModel: EditSubsiteInfoViewModel, type: ProfileVisualType) {
        when(type) {
            ProfileVisualType.AVATAR -> {
                callback?.onAvatarChanged(UpdateAction.Delete)
            }
            ProfileVisualType.COVER -> {
                callback?.onCoverChanged(UpdateAction.Delete)
            }
        }
    }

    override fun openVisualTypePicker(delegate: AvatarCoverEditorDelegate, type: ProfileVisualType) {
        when(type) {
            ProfileVisualType.AVATAR -> {
                scope?.launch {
                    // Gives up silently if the subsite record has not arrived yet.
                    val subsite = subsiteState?.value ?: return@launch
                    val isUserLoggedIn = auth.isLoggedIn
                    // The sheet is shown only to a logged-in user whose subsite allows avatar
                    // changes and is not banned; otherwise nothing is emitted.
                    if (isUserLoggedIn && subsite.canChangeAvatar && !subsite.isBanned) {
                        val items = avatarItemsProvider.provide(this@AvatarCoverEditorDelegateImpl)
                        bottomSheetCommands.emit(BottomSheetCommand.Show(items))
                    }
                }
            }
            ProfileVisualType.COVER -> {
                scope?.launch {
                    val subsite = subsiteState?.value ?: return@launch
                    val isUserLoggedIn = auth.isLoggedIn
                    // Same gate as the avatar branch, but it checks canChangeCover.
                    if (isUserLoggedIn && subsite.canChangeCover && !subsite.isBanned) {
                        val items = coverItemsProvider.provide(this@AvatarCoverEditorDelegateImpl)
                        bottomSheetCommands.emit(BottomSheetCommand.Show(items))
                    }
                }
            }
        }
    }

    // Callback
    override fun onAvatarMediaPermissionsGranted() {
        // Plus users may pick images or videos for the avatar; everyone else may pick only images.
        // The request goes out as an AvatarMedia contract.
        scope?.launch {
            val isPlus = auth.isPlus
            val request = PickVisualMediaRequest(
                when {
                    isPlus -> PickVisualMedia.ImageAndVideo
                    else -> PickVisualMedia.ImageOnly
                }
            )
            requestContracts.emit(RequestContractCommand.AvatarMedia(request))
        }
    }

    override fun onAvatarCameraPermissionsGranted() {
        scope?.launch {
            // With no uri from previewAvatar there is no target for the photo, so nothing is
            // emitted.
            pendingUri?.let {
                requestContracts.emit(RequestContractCommand.AvatarTakePicture(it))
            }
        }
    }

    /**
     * The cover pickers differ only in media filter: image-only here, video-only below, both sent
     * as CoverMedia.
     */
    override fun onCoverImagePermissionsGranted() {
        scope?.launch {
            val request = PickVisualMediaRequest(
                PickVisualMedia.ImageOnly
            )
            requestContracts.emit(RequestContractCommand.CoverMedia(request))
        }
    }

    override fun onCoverVideoPermissionsGranted() {
        scope?.launch {
            val request = PickVisualMediaRequest(
                PickVisualMedia.VideoOnly
            )
            requestContracts.emit(RequestContractCommand.CoverMedia(request))
        }
    }

    override fun onCoverCameraPermissionsGranted() {
        scope?.launch {
            // Uses the same pendingUri as the avatar camera, so previewAvatar must have been
            // called first.
            pendingUri?.let {
                requestContracts.emit(RequestContractCommand.CoverTakePicture(it))
            }
        }
    }

    /**
     * With true, the pending uri is checked and applied as a cover; false does nothing.
     */
    override fun setCoverEnabled(autoPlay: Boolean) {
        if (!autoPlay) return
        onContentChosen(true, pendingUri)
    }

    /**
     * With true, the pending uri is checked and applied as an avatar; false does nothing.
     */
    override fun setUploading(isUploading: Boolean) {
        if (!isUploading) return
        onContentChosen(false, pendingUri)
    }

    private fun onContentChosen(isCover: Boolean, uri: Uri?) {
        // Runs on Dispatchers.IO because it copies content into a file and reads its length and
        // video metadata, so the callback below is also called from that IO dispatcher.
        scope?.launch(Dispatchers.IO) {
            uri ?: return@launch
            val cr = context.contentResolver
            // A uri that cannot be copied ends the work with no message.
            val file = copyUriToFile(cr, uri) ?: return@launch
            val type = file.getFileType()
            val isVideo = type == FileType.VIDEO

            // Size limit: 5 MB for video, 15 MB for images
            val maxSize = if (isVideo) 5_242_880L else 15_728_640L

            var message: MessageDialog.Data? = null

            // The limits are 5 MiB (5,242,880 bytes) and 15 MiB (15,728,640 bytes). For example, a
            // 6,000,000-byte video is rejected while a 6,000,000-byte image passes. The video text
            // takes precedence over the cover or avatar text.
            if (file.length() > maxSize) {
                message = MessageDialog.Data(
                    titleRes = R.string.edit_subsite_file_too_big_title,
                    messageRes = when {
                        isVideo -> R.string.edit_subsite_video_too_big
                        isCover -> R.string.edit_subsite_cover_too_big
                        else -> R.string.edit_subsite_avatar_too_big
                    },
                    firstPositiveTextRes = R.string.action_ok,
                )
            } else if (isVideo) {
                // Video length in seconds, 0 if it can't be read
                val duration = file.getVideoDuration()
                // Duration is checked only for videos within the size limit. An 11-second clip is
                // rejected, 10 seconds passes, and an unreadable length of 0 also passes.
                if (duration > 10) {
                    message = MessageDialog.Data(
                        titleRes = R.string.edit_subsite_file_too_big_title,
                        messageRes = R.string.edit_subsite_video_too_long,
                        firstPositiveTextRes = R.string.action_ok,
                    )
                }
            }

            // A message blocks the update; otherwise the file goes as Modify to the cover or
            // avatar handler, chosen by isCover.
            val viewModelPrev = callback
            when {
                message != null -> { // Open message
                    viewModelPrev?.showMessage(message)
                }
                isCover -> { // Set new cover
                    viewModelPrev?.onCoverChanged(UpdateAction.Modify(file))
                }
                else -> { // Set new avatar
                    viewModelPrev?.onAvatarChanged(UpdateAction.Modify(file))
                }
            }
        }
    }

    // BottomSheet Callback
    override fun onCoverBottomSheetCloseClick() = onAvatarBottomSheetCloseClick()

    /**
     * Also handles the cover sheet's close click, since onCoverBottomSheetCloseClick forwards
     * here.
     */
    override fun onAvatarBottomSheetCloseClick() {
        scope?.launch { bottomSheetCommands.emit(BottomSheetCommand.Hide) }
    }

    override fun onCoverBottomSheetUploadVideoClick() {
        scope?.launch {
            // The permission command is emitted before Hide in the same coroutine, so it goes out
            // first.
            permissionsRequests.emit(ChangePermissionsCommand.CoverVideo)
            bottomSheetCommands.emit(BottomSheetCommand.Hide)
        }
    }

    override fun onCoverBottomSheetUploadImageClick() {
        scope?.launch {
            permissionsRequests.emit(ChangePermissionsCommand.CoverPhoto)
            bottomSheetCommands.emit(BottomSheetCommand.Hide)
        }
    }

    override fun onCoverBottomSheetTakePhotoClick() {
        scope?.launch {
            permissionsRequests.emit(ChangePermissionsCommand.CoverCamera)
            bottomSheetCommands.emit(BottomSheetCommand.Hide)
        }
    }

    override fun onAvatarBottomSheetUploadClick() {
        scope?.launch {
            val isPlus = auth.isPlus
            val permissions = when {
                // Plus users get image-and-video permissions, matching the ImageAndVideo picker
                // chosen in onAvatarMediaPermissionsGranted.
                isPlus -> Permissions.imageAndVideoPermissions
                else -> Permissions.imagePermissions
            }
            permissionsRequests.emit(ChangePermissionsCommand.AvatarMedia(permissions))
            bottomSheetCommands.emit(BottomSheetCommand.Hide)
        }
    }

    override fun onAvatarBottomSheetTakePhotoClick() {
        scope?.launch {
            // Only the permission is requested here. The camera opens later, from
            // onAvatarCameraPermissionsGranted, and only if pendingUri is set.
            permissionsRequests.emit(ChangePermissionsCommand.AvatarCamera)
            bottomSheetCommands.emit(BottomSheetCommand.Hide)
        }
    }
}
