/*
 * Backs a screen for editing a subsite's name, description, cover, avatar and comment access. On
 * creation it reads the subsite id from saved state, loads the cached subsite to fill the UI flows
 * and two SubsiteEditableData snapshots, and registers callbacks with the avatar/cover editor and
 * menu delegates. Each edit replaces editableData with a copy and recomputes the approve button
 * from how it differs from initialData. updateSubsiteInfo checks the name, uploads any new cover
 * and avatar, sends the update and signals exit. Lasting UI state travels through state flows, and
 * one-off events such as dialogs, snackbars and exits travel through shared flows.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.models.UpdateAction
import ru.galnelio.core_common.models.ktx.toValueOrNull
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_utils.file.FileType
import ru.galnelio.core_utils.file.ktx.getFileType
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_subsite.view.CoverView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.delegate.avatarCoverEditor.AvatarCoverEditorDelegate
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.AvatarCoverMenuDelegate
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.model.ProfileVisualType
import ru.galnelio.osnova.delegate.registerDonation.RegisterDonationDelegate
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess
import ru.galnelio.osnova.mvvm.subsite.ktx.createAvatar
import ru.galnelio.osnova.mvvm.subsite.ktx.createCoverData
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.sdk.model.CommentEditor
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.subsite.GetCachedSubsiteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteUpdateUseCase
import ru.galnelio.osnova.util.helper.RegExHelper
import java.io.File
import javax.inject.Inject

/**
 * Implements five interfaces by delegating to the injected objects, so this view model can be
 * passed wherever those interfaces are expected, as setVisualType and uploadCover receive it
 * below.
 */
@HiltViewModel
class EditSubsiteInfoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getCachedSubsiteUseCase: GetCachedSubsiteUseCase,
    private val subsiteUpdateUseCase: SubsiteUpdateUseCase,
    private val avatarProvider: AvatarProvider,
    internal val avatarCoverEditorDelegate: AvatarCoverEditorDelegate,
    private val avatarCoverMenuDelegate: AvatarCoverMenuDelegate,
    private val preferenceStorage: PreferenceStorage,
    snackbarDelegate: SnackbarDelegate,
    savedStateHandle: SavedStateHandle,
    screenHitDelegate: ScreenHitDelegate,
    registerDonationDelegate: RegisterDonationDelegate,
) : ViewModel(),
    SnackbarDelegate by snackbarDelegate,
    AvatarCoverEditorDelegate by avatarCoverEditorDelegate,
    AvatarCoverMenuDelegate by avatarCoverMenuDelegate,
    ScreenHitDelegate by screenHitDelegate,
    RegisterDonationDelegate by registerDonationDelegate
{
    companion object {}

    // Loading is emitted while an update request runs; Idle carries whether saving is currently
    // allowed.
    sealed interface ApproveButtonState {
        data class Loading(val isLoading: Boolean) : ApproveButtonState
        data class Idle(val isEnabled: Boolean) : ApproveButtonState
    }

    // Starts disabled and stays so until an edit makes editableData differ from initialData.
    private val _approveButtonState = MutableStateFlow<ApproveButtonState>(
        ApproveButtonState.Idle(false)
    )
    val approveButtonState = _approveButtonState.asStateFlow()

    private val _coverData = MutableStateFlow<CoverView.Data?>(null)
    // Null until the subsite has loaded; filterNotNull keeps that initial null away from
    // collectors.
    val coverDataNotNull = _coverData.filterNotNull()

    private val _avatar = MutableStateFlow<Avatar?>(null)
    val avatarState = _avatar.asStateFlow()

    private val _commentAccess = MutableStateFlow(CommentAccess.ALL)
    val commentAccessState = _commentAccess.asStateFlow()

    // Created without replay, so a collector that subscribes after the single emission in
    // updateSubsiteFlows does not receive it.
    private val _details = MutableSharedFlow<SubsiteDetails>()
    val detailsState = _details.asSharedFlow()

    private val _message = MutableSharedFlow<MessageDialog.Data>()
    val messages = _message.asSharedFlow()

    private val _warningDialog = MutableSharedFlow<WarningDialog.Data>()
    val warningDialogs = _warningDialog.asSharedFlow()

    private val _exit = MutableSharedFlow<Unit>()
    val exits = _exit.asSharedFlow()

    private val _commentSettings = MutableSharedFlow<Unit>()
    val commentSettingsState = _commentSettings.asSharedFlow()

    // initialData is the snapshot taken from the loaded subsite and editableData is the working
    // copy; both stay null until loading finishes, and while null, every data?.copy edit below
    // leaves editableData null.
    var initialData: SubsiteEditableData? = null
    var editableData: SubsiteEditableData? = null

    init {
        // The subsite id comes from the navigation arguments stored in saved state.
        val subsiteId = EditSubsiteInfoFragmentArgs.fromSavedStateHandle(savedStateHandle).subsiteId
        // Loading runs asynchronously, so bind and showMenu below are registered before any
        // subsite data exists.
        viewModelScope.launch { getSubsiteInfo(subsiteId) }
        bind(
            model = this,
            id = subsiteId,
            scope = viewModelScope,
            callback = object : AvatarCoverEditorDelegate.Callback {
                override fun onCoverChanged(uriAction: UpdateAction<File?>) {
                    // Before the cover has loaded there is no colour to reuse, so the change is
                    // dropped entirely, including the editableData update.
                    val coverData = _coverData.value ?: return

                    val data = editableData
                    editableData = data?.copy(
                        cover = uriAction,
                    )
                    // Runs before the Preserve check below, so even a Preserve action refreshes
                    // the button state.
                    updateApproveState()

                    val coverUri = uriAction
                        .toValueOrNull()
                        ?.let { Uri.fromFile(it) }
                        ?.toString()
                        .orEmpty()
                    // When the action carries no file, the type is null and the else branch below
                    // builds an Image.
                    val coverType = uriAction.toValueOrNull()?.getFileType()

                    // The new cover keeps the hexColor of the currently shown cover; only the URL
                    // and the kind of view change.
                    val newCoverData = when (coverType) {
                        FileType.VIDEO -> CoverView.Data.Video(coverUri, coverData.hexColor, 50)
                        else -> CoverView.Data.Image(coverUri, coverData.hexColor, 50)
                    }
                    // Preserve leaves the shown cover untouched. Delete carries no file, so it
                    // always yields an Image copy whose url is null, keeping the previous colour.
                    _coverData.value = when (uriAction) {
                        is UpdateAction.Preserve -> return
                        is UpdateAction.Modify -> newCoverData
                        is UpdateAction.Delete -> when (newCoverData) {
                            is CoverView.Data.Image -> newCoverData.copy(url = null)
                            is CoverView.Data.Video -> newCoverData.copy(url = null)
                        }
                    }
                }

                override fun onAvatarChanged(uriAction: UpdateAction<File?>) {
                    val data = editableData
                    editableData = data?.copy(
                        avatar = uriAction,
                    )
                    updateApproveState()

                    val avatarUri = uriAction
                        .toValueOrNull()
                        ?.let { Uri.fromFile(it) }
                        ?.toString()
                        .orEmpty()
                    val avatarType = uriAction.toValueOrNull()?.getFileType()

                    // A file that is neither video nor image maps to null, so a Modify with such a
                    // file clears the shown avatar.
                    val newAvatar = when (avatarType) {
                        FileType.VIDEO -> Avatar.Animated(avatarUri, avatarUri)
                        FileType.IMAGE -> Avatar.Default(avatarUri)
                        else -> null
                    }
                    _avatar.value = when (uriAction) {
                        is UpdateAction.Preserve -> return
                        is UpdateAction.Modify -> newAvatar
                        is UpdateAction.Delete -> null
                    }
                }

                override fun showMessage(data: MessageDialog.Data) {
                    // Callback methods are not suspending, so the emission is launched in
                    // viewModelScope.
                    viewModelScope.launch {
                        _message.emit(data)
                    }
                }

                override fun showSnackbar(data: SnackbarData) {
                    viewModelScope.launch {
                        emit(data)
                    }
                }
            },
        )
        showMenu(
            scope = viewModelScope,
            callback = object : AvatarCoverMenuDelegate.Callback {
                // The menu reads the URL at the moment it asks, so it reflects the latest local
                // edit, or null after a delete.
                override fun getCoverUrl(): String? = _coverData.value?.url
                override fun openVisualTypePicker(type: ProfileVisualType) = avatarCoverEditorDelegate.openVisualTypePicker(avatarCoverEditorDelegate, type)
                override fun setVisualType(type: ProfileVisualType) = avatarCoverEditorDelegate.setVisualType(this@EditSubsiteInfoViewModel, type)
            },
        )
    }

    // Example: after loading a subsite named "Foo", changing only the comment access enables
    // saving; setting the name to "ab" disables it because the name has fewer than 3 characters,
    // and a name with no value counts as length 0.
    internal fun updateApproveState() {
        val state = ApproveButtonState.Idle(
            isEnabled = editableData != initialData &&
                editableData?.name != UpdateAction.Delete &&
                (editableData?.name?.toValueOrNull()?.length ?: 0) >= 3
        )
        _approveButtonState.value = state
    }

    private suspend fun getSubsiteInfo(subsiteId: Int) {
        // Declared as var so the catch block below can replace a success with a failure.
        var result: Either<*> = getCachedSubsiteUseCase(subsiteId)
        // an exception while handling the loaded subsite is reported like a failed load
        try {
            when (result) {
                is Either.Success<*> -> {
                    // A successful load with a null value fills nothing and reports no error;
                    // otherwise the flows are filled in a separate coroutine.
                    result.value?.let { subsite ->
                        viewModelScope.launch {
                            updateSubsiteFlows(subsite as DBSubsite)
                        }
                    }
                }

                is Either.Failure -> Unit
            }
        } catch (e: Exception) {
            result = Either.Failure(e)
        }

        try {
            when (result) {
                is Either.Success<*> -> Unit

                is Either.Failure -> {
                    val appError = result.exception
                    // Failures are shown as a snackbar, with a generic unknown-error text passed
                    // for the conversion.
                    emit(appError.convertToSnackbarData(context, R.string.global_unknown_error))
                }
            }
        } catch (e: Exception) { /* ignore */ }
    }

    private suspend fun updateSubsiteFlows(subsite: DBSubsite) {
        // Cover and avatar start as Preserve(null) because no local file has been chosen yet; name
        // and description use empty strings when the subsite has none.
        val subsiteInitialData = SubsiteEditableData(
            name = UpdateAction.Preserve(subsite.name.orEmpty()),
            description = UpdateAction.Preserve(subsite.description.orEmpty()),
            cover = UpdateAction.Preserve(null),
            avatar = UpdateAction.Preserve(null),
            commentAccess = UpdateAction.Preserve(subsite.commentingPermissions),
        )

        // Both fields get the same instance; later edits replace editableData with copies, and
        // data class equality is what updateApproveState compares.
        initialData = subsiteInitialData
        editableData = subsiteInitialData

        _coverData.value = subsite.createCoverData()
        _avatar.value = subsite.createAvatar(avatarProvider)
        // Name and description are sent as plain text for the UI to fill its input fields.
        _details.emit(
            SubsiteDetails(
                name = createPlain(subsite.name.orEmpty()),
                description = createPlain(subsite.description.orEmpty()),
            )
        )

        // A permission key that getByKey does not recognise gives null, which is shown as the ALL
        // option.
        val key = CommentEditor.Type.getByKey(subsite.commentingPermissions)
        _commentAccess.value = when (key) {
            CommentEditor.Type.NOBODY -> CommentAccess.NO_ONE
            CommentEditor.Type.ONLY_SUBSCRIBERS -> CommentAccess.ONLY_FOLLOWERS
            CommentEditor.Type.ONLY_PLUS -> CommentAccess.ONLY_PLUS
            CommentEditor.Type.ONLY_DONATORS -> CommentAccess.WITH_DONATION
            CommentEditor.Type.EVERYBODY -> CommentAccess.ALL
            null -> CommentAccess.ALL
        }
    }

    // Maps the chosen option to its editor type, stores that type's key in editableData and
    // refreshes the approve button.
    fun setCommentAccessInternal(access: CommentAccess) {
        val editorType = when (access) {
            CommentAccess.ALL -> CommentEditor.Type.EVERYBODY
            CommentAccess.ONLY_FOLLOWERS -> CommentEditor.Type.ONLY_SUBSCRIBERS
            CommentAccess.ONLY_PLUS -> CommentEditor.Type.ONLY_PLUS
            // Without a confirmed donation the donation registration opens and nothing else
            // changes, so the selection stays on its previous value.
            CommentAccess.WITH_DONATION -> {
                if(preferenceStorage.isDonationConfirmed) CommentEditor.Type.ONLY_DONATORS
                else {
                    handleDonationRegistration()
                    return
                }
            }
            CommentAccess.NO_ONE -> CommentEditor.Type.NOBODY
        }

        // The stored value is the type's key, matching the String? used by
        // SubsiteEditableData.commentAccess.
        val accessKey = editorType.key
        _commentAccess.value = access

        val data = editableData
        editableData = data?.copy(
            commentAccess = UpdateAction.Modify(accessKey),
        )
        updateApproveState()
    }

    fun onBackClicked() {
        viewModelScope.launch {
            // Example: Idle(false) means nothing to save, so the screen exits at once; Idle(true)
            // shows the unsaved-changes warning. During Loading the cast gives null, null == false
            // is false, and the warning is shown too.
            val state = _approveButtonState.value as? ApproveButtonState.Idle
            if(state?.isEnabled == false) {
                _exit.emit(Unit)
                return@launch
            }
            _warningDialog.emit(
                WarningDialog.Data(
                    titleRes = R.string.behavior_are_you_sure,
                    message = Text.Resource(R.string.repost_unsaved_changes),
                    positiveTextRes = R.string.global_leave,
                    negativeTextRes = R.string.global_cancel,
                )
            )
        }
    }

    fun onWarningDialogResult(button: WarningDialog.Button) {
        viewModelScope.launch {
            when (button) {
                // Only the positive (leave) button closes the screen; any other button keeps the
                // user on it.
                WarningDialog.Button.POSITIVE -> _exit.emit(Unit)
                else -> { /* no-op */ }
            }
        }
    }

    fun updateSubsiteInfo() {
        viewModelScope.launch {
            // Nothing happens while the subsite has not loaded, and the button is not switched to
            // loading in that case.
            val data = editableData ?: return@launch
            _approveButtonState.emit(ApproveButtonState.Loading(true))

            // A name with no value is checked as an empty string, which passes the emoji check.
            val name = data.name.toValueOrNull().orEmpty()
            if (RegExHelper.EMOJI_SYMBOL.matcher(name).find()) {
                // The dialog is shown and the request is not sent, so the user can correct the
                // name.
                _message.emit(
                    MessageDialog.Data(
                        titleRes = R.string.edit_subsite_something_wrong,
                        messageRes = R.string.edit_subsite_emoji_not_allowed,
                        firstPositiveTextRes = R.string.behavior_i_will_correct,
                    )
                )

                _approveButtonState.emit(ApproveButtonState.Loading(false))
                return@launch
            }

            // Each helper returns null when a Modify has no file or the upload gives no
            // attachment; the save then stops without a further message from this method.
            val cover = getCoverAttachment(data.cover)
            val avatar = getAvatarAttachment(data.avatar)
            if (cover == null || avatar == null) {
                _approveButtonState.emit(ApproveButtonState.Loading(false))
                return@launch
            }

            // The value 50 is sent as Modify only when a new cover was uploaded; otherwise it is
            // sent as Preserve.
            val coverStyleAction: UpdateAction<Int> = if (cover is UpdateAction.Modify) {
                UpdateAction.Modify(50)
            } else {
                UpdateAction.Preserve(50)
            }

            val params = SubsiteUpdateUseCase.Params(
                name = data.name,
                description = data.description,
                avatar = avatar,
                cover = cover,
                coverY = coverStyleAction,
                commentAccess = data.commentAccess,
            )
            // Name, description and comment access are passed through unchanged as the edit
            // actions they already are.
            val either = subsiteUpdateUseCase(params)
            handleUpdateResult(either, data)
        }
    }

    private suspend fun handleUpdateResult(
        either: Either<*>,
        data: SubsiteEditableData
    ) {
        when (either) {
            is Either.Success<*> -> {
                // The comment-settings event fires only when the access was changed on this
                // screen, and it is emitted before the exit event.
                if (data.commentAccess is UpdateAction.Modify) {
                    _commentSettings.emit(Unit)
                }
                _exit.emit(Unit)
            }

            is Either.Failure -> {
                val appError = either.exception
                emit(appError.convertToSnackbarData(context, R.string.global_unknown_error))
            }
        }
        // Runs after both success and failure, so the button leaves its loading state either way.
        _approveButtonState.emit(ApproveButtonState.Loading(false))
    }

    // Turns the avatar edit into an attachment action: Preserve and Delete pass through with no
    // upload, and Modify uploads the file through the editor delegate.
    private suspend fun getAvatarAttachment(
        uriAction: UpdateAction<File?>,
    ): UpdateAction<Attach>? = when (uriAction) {
        is UpdateAction.Preserve -> UpdateAction.Preserve(Attach.EMPTY)
        is UpdateAction.Modify -> {
            // A Modify holding no file returns null, which makes updateSubsiteInfo stop.
            val uri = uriAction.value ?: return null
            val attach = avatarCoverEditorDelegate.uploadCover(this@EditSubsiteInfoViewModel, uri)
            attach?.let { UpdateAction.Modify(it) }
        }
        is UpdateAction.Delete -> UpdateAction.Delete
    }

    // Same mapping as getAvatarAttachment, applied to the cover edit.
    private suspend fun getCoverAttachment(
        uriAction: UpdateAction<File?>,
    ): UpdateAction<Attach>? = when (uriAction) {
        is UpdateAction.Preserve -> UpdateAction.Preserve(Attach.EMPTY)
        is UpdateAction.Modify -> {
            val uri = uriAction.value ?: return null
            val attach = avatarCoverEditorDelegate.uploadCover(this@EditSubsiteInfoViewModel, uri)
            attach?.let { UpdateAction.Modify(it) }
        }
        is UpdateAction.Delete -> UpdateAction.Delete
    }

    // Every field is an edit action, so a field left untouched stays Preserve and the update
    // request can tell it apart from a changed or deleted one.
    data class SubsiteEditableData(
        val name: UpdateAction<String>,
        val description: UpdateAction<String>,
        val cover: UpdateAction<File?>,
        val avatar: UpdateAction<File?>,
        val commentAccess: UpdateAction<String?>,
    )

    // Plain-text values used to fill the name and description fields once after loading.
    data class SubsiteDetails(
        val name: Text.Plain,
        val description: Text.Plain,
    )
}
