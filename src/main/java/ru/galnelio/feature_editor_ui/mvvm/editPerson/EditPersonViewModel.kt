/*
 * Backs a Compose screen that creates or edits a person block made of an optional avatar, an
 * HTML-formatted title and an HTML-formatted description. The title and description are kept as
 * HTML strings and parsed into plain text plus styles for display. Selection changes drive the
 * link tool state, and link edits are written back into the HTML of whichever field holds the
 * selection. Picking an image shows a local preview at once, then uploads the file and swaps in
 * the remote data. Saving publishes a create or update result through the cross-screen repository
 * and then asks the UI to navigate back.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.contentResolver.FileContentResolver
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.style.StringStyle
import ru.galnelio.core_utils.style.ktx.isSameStyleInRange
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.toText
import ru.galnelio.core_utils.textRange.toIntRange
import ru.galnelio.core_utils.textfield.selectionRange
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase
import ru.galnelio.domain_andropov.usecase.exceptions.ImageTooBigException
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_editor_ui.component.ktx.toAvatar
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonAvatarState
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenResult
import ru.galnelio.feature_editor_ui.mvvm.editPerson.repository.PersonCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo
import ru.galnelio.feature_editor_ui.post.block.PersonBlock
import ru.galnelio.feature_editor_ui.post.tool.ToolState
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.osnova.theme.R
import ru.galnelio.osnova.usecase.Either

@HiltViewModel
class EditPersonViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val personRepository: PersonCrossScreenRepository,
    private val validateFileSizeUseCase: ValidateFileSizeUseCase,
    private val fileContentResolver: FileContentResolver,
    private val uploadFileUseCase: UploadFileUseCase,
    private val andropovModelMapper: AndropovModelMapper,
    private val avatarProvider: AvatarProvider,
    private val textParser: TextParser,
    private val isLinkValidUseCase: IsLinkValidUseCase,
    private val themeResourcesProvider: ThemeResourcesProvider
) : ViewModel() {
    /**
     * One-shot UI commands exposed through a StateFlow; the UI is expected to call clearAction
     * after handling one, because a StateFlow does not re-emit a value equal to the current one,
     * so the same data object set twice in a row would otherwise not reach the UI again.
     */
    sealed interface Action {
        data object Idle : Action

        data object ShowSelectImageDialog : Action
        data object ShowTakeImageDialog : Action
        data object ShowSelectImageBottomSheet : Action

        data object ShowInsertLinkDialog : Action

        data class ShowError(val errorMessage: Text) : Action
        data object NavigateBack : Action
    }

    /**
     * Identifies which text field a link style is applied to.
     */
    private enum class Field {
        TITLE,
        DESCRIPTION
    }

    /**
     * Written only by the linkToolStateFlow combine block, so applyStyle sees an up-to-date field
     * only while that flow has a collector, since stateIn with WhileSubscribed stops running the
     * block otherwise.
     */
    private var focusedField: Field? = null

    /**
     * Null in create mode, so every initial value derived from it falls back to empty text and no
     * avatar.
     */
    private val personBlock = when (val param = personRepository.params) {
        is EditPersonScreenParam.Create -> null
        is EditPersonScreenParam.Edit -> param.person
    }

    /**
     * Null means no avatar, Local is a picked file shown before its upload finishes, and External
     * is data that already exists remotely; save keeps only the External case.
     */
    private val avatarState = MutableStateFlow<EditPersonAvatarState?>(
        personBlock?.imageData?.let { EditPersonAvatarState.External(it) }
    )

    val avatar = avatarState
        .map {
            // A local preview is shown from the file URI string, so the UI gets an avatar before
            // the upload completes.
            when (it) {
                is EditPersonAvatarState.External -> it.data.toAvatar(
                    avatarProvider = avatarProvider
                )
                is EditPersonAvatarState.Local -> Avatar.Default(
                    it.uri.toString()
                )
                null -> null
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * Holds the raw HTML of the title, not the displayed text; titleInfo derives the visible text
     * and styles from it.
     */
    private val title = MutableStateFlow(personBlock?.title.orEmpty())

    /**
     * Re-parses the whole HTML on every change, so style offsets in the result match the
     * normalized text rather than the HTML markup.
     */
    val titleInfo = title
        .map { textParser.parseHtml(it) }
        .map { EditorBlockTextInfo(it.normalizedText, ImmutableList.from(it.styles)) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = EditorBlockTextInfo("")
        )

    private val description = MutableStateFlow(personBlock?.description.orEmpty())

    val descriptionInfo = description
        .map { textParser.parseHtml(it) }
        .map { EditorBlockTextInfo(it.normalizedText, ImmutableList.from(it.styles)) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = EditorBlockTextInfo("")
        )

    /**
     * Compose state rather than a flow, so canSaveFlow bridges it with snapshotFlow to react to
     * loading changes.
     */
    private val isLoading = mutableStateOf(false)

    /**
     * Saving is allowed only with a non-blank title and no image upload in progress; for example,
     * a title of three spaces keeps it false.
     */
    val canSaveFlow = combine(
        title,
        snapshotFlow { isLoading() }
    ) { titleText, isLoading ->
        titleText.isNotBlank() && !isLoading
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )

    private val action = MutableStateFlow<Action>(Action.Idle)
    val actionFlow = action.asStateFlow()

    private val titleSelection = MutableStateFlow<IntRange?>(null)
    private val descriptionSelection = MutableStateFlow<IntRange?>(null)

    // Also remembers which field the link tool currently applies to
    val linkToolStateFlow = combine(
        titleSelection,
        titleInfo,
        descriptionSelection,
        descriptionInfo
    ) { titleSelection, titleInfo, descriptionSelection, descriptionInfo ->
        val selection: StringStyle.Link
        val styles: List<StringStyle>

        // The title selection wins when both fields report a selection, and the chosen field is
        // stored as a side effect for later link commands.
        when {
            titleSelection != null -> {
                setField(Field.TITLE)
                selection = StringStyle.Link(range = titleSelection)
                styles = titleInfo.textStyles
            }
            descriptionSelection != null -> {
                setField(Field.DESCRIPTION)
                selection = StringStyle.Link(range = descriptionSelection)
                styles = descriptionInfo.textStyles
            }
            else -> {
                setField(null)
                return@combine ToolState.DISABLED
            }
        }

        // ACTIVE when some existing style of the chosen field matches the selection range as
        // checked by isSameStyleInRange, otherwise INACTIVE; DISABLED was already returned above
        // when neither field has a selection.
        styles.any { selection.isSameStyleInRange(it) }.let {
            if (it) ToolState.ACTIVE else ToolState.INACTIVE
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ToolState.DISABLED
    )

    /**
     * Validity of the link currently typed in the insert-link dialog, updated by onLinkChanged.
     */
    private val isLinkValid = mutableStateOf(false)
    private val isImagePickerVisible = mutableStateOf(false)

    fun isLinkValid() = isLinkValid.value

    fun isLoading() = isLoading.value

    fun isImagePickerVisible() = isImagePickerVisible.value

    private fun setLinkValid(value: Boolean) {
        isLinkValid.value = value
    }

    private fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    private fun setImagePickerVisible(value: Boolean) {
        isImagePickerVisible.value = value
    }

    private fun setField(value: Field?) {
        focusedField = value
    }

    private fun createLinkStyle(
        linkUrl: String,
        linkColor: Int,
        selection: IntRange
    ) = StringStyle.Link(
        range = selection,
        link = linkUrl,
        color = linkColor
    )

    private fun createEmptyLinkStyle(selection: IntRange) = StringStyle.Link(
        range = selection,
        link = "",
        color = 0
    )

    /**
     * Builds a style for the current selection of the focused field, applies it to that field's
     * HTML through the text parser and stores the new HTML, which in turn re-parses titleInfo or
     * descriptionInfo; it does nothing when there is no focused field or that field has no
     * selection.
     */
    private fun applyStyle(creator: (IntRange) -> StringStyle) {
        val value = focusedField ?: return
        val selection = when (value) {
            Field.TITLE -> titleSelection.value
            Field.DESCRIPTION -> descriptionSelection.value
        } ?: return

        val style = creator(selection)
        val field = when (value) {
            Field.TITLE -> title.value
            Field.DESCRIPTION -> description.value
        }

        val result = textParser.applyStyleToHtml(
            html = field,
            style = style
        )

        when (value) {
            Field.TITLE -> title.value = result
            Field.DESCRIPTION -> description.value = result
        }
    }

    /**
     * Early returns inside the block use return@withLoading, which only leaves the lambda, so the
     * loading flag is still cleared afterwards.
     */
    private suspend fun withLoading(block: suspend () -> Unit) {
        setLoading(true)
        block()
        setLoading(false)
    }

    /**
     * Rebuilds the title HTML from the edit, shifting existing style ranges to follow inserted or
     * deleted text using the old and new selections.
     */
    fun onTitleChanged(value: BlockTextField) {
        val fixedText = textParser.shiftStylesAfterEdit(
            oldText = value.oldValue.text,
            oldSelection = value.oldValue.selection.toIntRange(),
            oldTextStyle = value.styles,
            newText = value.newValue.text,
            newSelection = value.newValue.selection.toIntRange()
        )
        title.value = fixedText
    }

    fun onLinkChanged(link: String) {
        setLinkValid(isLinkValidUseCase(link))
    }

    fun onDescriptionChanged(value: BlockTextField) {
        val fixedText = textParser.shiftStylesAfterEdit(
            oldText = value.oldValue.text,
            oldSelection = value.oldValue.selection.toIntRange(),
            oldTextStyle = value.styles,
            newText = value.newValue.text,
            newSelection = value.newValue.selection.toIntRange()
        )
        description.value = fixedText
    }

    fun onTitleSelectionChanged(titleFieldValue: TextFieldValue) {
        titleSelection.value = titleFieldValue.selectionRange()
    }

    fun onDescriptionSelectionChanged(descriptionFieldValue: TextFieldValue) {
        descriptionSelection.value = descriptionFieldValue.selectionRange()
    }

    /**
     * On an ACTIVE tool the selection already carries a link, so the style from
     * createEmptyLinkStyle is applied instead of opening the dialog.
     */
    fun onLinkToolClick() {
        if (linkToolStateFlow.value == ToolState.ACTIVE) {
            applyStyle(::createEmptyLinkStyle)
        } else {
            action.value = Action.ShowInsertLinkDialog
        }
    }

    /**
     * The link color is resolved from the theme once, before the style lambda runs for the current
     * selection.
     */
    fun insertLink(link: String) {
        val linkColorInt = themeResourcesProvider.getColor(R.color.link)
        applyStyle { selection ->
            createLinkStyle(
                linkUrl = link,
                linkColor = linkColorInt,
                selection = selection
            )
        }
    }

    /**
     * With an avatar present the picker state is shown; with none the UI is asked to open the
     * selection bottom sheet directly.
     */
    fun onAvatarClick() {
        if (avatarState.value != null) {
            setImagePickerVisible(true)
        } else {
            action.value = Action.ShowSelectImageBottomSheet
        }
    }

    fun showSelectImageDialog() {
        action.value = Action.ShowSelectImageDialog
    }

    fun showTakeImageDialog() {
        action.value = Action.ShowTakeImageDialog
    }

    fun showSelectImageBottomSheet() {
        action.value = Action.ShowSelectImageBottomSheet
    }

    fun dismissImagePicker() {
        setImagePickerVisible(false)
    }

    fun onImageSelected(uri: Uri) {
        // File resolution and upload run on the IO dispatcher, and the loading flag blocks saving
        // for the whole sequence.
        viewModelScope.launch(Dispatchers.IO) {
            withLoading {
                // A URI that cannot be turned into a local file ends the attempt without any
                // message.
                val localFile = fileContentResolver
                    .toFile(uri)
                    ?: return@withLoading

                val fileSize = validateFileSizeUseCase(
                    ValidateFileSizeUseCase.Params(localFile)
                )

                // Only ImageTooBigException produces an error message, formatted with its maxSize;
                // any other validation failure also stops the attempt, but silently.
                fileSize.onFailure {
                    if (it !is ImageTooBigException) return@withLoading

                    val message = context.getString(
                        ru.galnelio.osnova.common.R.string.image_too_big_error,
                        it.maxSize
                    )
                    action.value = Action.ShowError(message.toText())

                    return@withLoading
                }

                // The preview is set before uploading; if the upload fails it stays Local, so the
                // avatar is visible but save will store no image.
                avatarState.value = EditPersonAvatarState.Local(
                    Uri.fromFile(localFile)
                )

                var uploadResult = uploadFileUseCase(
                    UploadFileUseCase.UploadFile.SystemFile(localFile)
                )

                // A failed conversion of the uploaded file counts as a failed upload
                try {
                    when (uploadResult) {
                        is Either.Success -> {
                            val mediaData = andropovModelMapper.convert(uploadResult.value as AndropovModel)
                            avatarState.value = EditPersonAvatarState.External(mediaData)
                        }
                        is Either.Failure -> Unit
                    }
                } catch (e: Exception) {
                    uploadResult = Either.Failure(e)
                }

                // Shows the generic upload error for any failure, including one produced by the
                // conversion step above.
                try {
                    when (uploadResult) {
                        is Either.Success -> Unit
                        is Either.Failure -> {
                            val message = context.getString(
                                ru.galnelio.feature_editor_ui.R.string.image_upload_error
                            )

                            action.value = Action.ShowError(message.toText())
                        }
                    }
                } catch (e: Exception) {
                    Either.Failure(e)
                }
            }
        }
    }

    fun clearAction() {
        action.value = Action.Idle
    }

    /**
     * Setting null makes the next avatar click open the bottom sheet and makes save store no
     * image.
     */
    fun clearAvatar() {
        avatarState.value = null
    }

    fun navigateBack() {
        action.value = Action.NavigateBack
    }

    /**
     * Reads the current HTML of both fields and keeps the avatar only if it is External, so a
     * Local preview from an unfinished or failed upload is dropped.
     */
    fun save() {
        val newTitle = title.value
        val newDescription = description.value
        val avatar = (avatarState.value as? EditPersonAvatarState.External)?.data

        // In edit mode copy keeps every other field of the original block and replaces only the
        // image, title and description.
        val block = when (val param = personRepository.params) {
            is EditPersonScreenParam.Create -> {
                PersonBlock(
                    imageData = avatar,
                    title = newTitle,
                    description = newDescription
                )
            }
            is EditPersonScreenParam.Edit -> {
                param.person.copy(
                    imageData = avatar,
                    title = newTitle,
                    description = newDescription
                )
            }
        }

        // The result type follows the screen mode: Create for a new block, Update for an edited
        // one.
        val result = when (personRepository.params) {
            is EditPersonScreenParam.Create -> {
                EditPersonScreenResult.Create(block)
            }
            is EditPersonScreenParam.Edit -> {
                EditPersonScreenResult.Update(block)
            }
        }

        // Publishes the result for the calling screen before requesting navigation, so the caller
        // can read it once it is back in front.
        personRepository.mutableFlow.value = result

        navigateBack()
    }
}
