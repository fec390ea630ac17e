/*
 * Backs a screen that creates, edits or removes a button block. The starting parameters are read
 * once from the shared repository, text and link are exposed as Compose state, and whether saving
 * is allowed is derived from both. Save and remove write a result into the repository's flow for
 * the editor to pick up, then emit a back-navigation action. Failed validation instead emits an
 * error action through actionState, which the screen observes via actions.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenParam
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenResult
import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase

@HiltViewModel
class EditButtonViewModel @Inject constructor(
    val buttonRepository: ButtonCrossScreenRepository,
    val isLinkValidUseCase: IsLinkValidUseCase,
) : ViewModel() {
    
    /**
     * Read once at construction; null means create mode, and every later branch treats null that
     * way.
     */
    private val editedBlock: ButtonBlock? = buttonRepository.getParams().let { param ->
        when (param) {
            is EditButtonScreenParam.Create -> null
            is EditButtonScreenParam.Edit -> param.button
        }
    }

    val buttonText: MutableState<String> = mutableStateOf(editedBlock?.text ?: "")
    /**
     * Only text-data buttons carry a URL, so any other data type starts with an empty link.
     */
    val link: MutableState<String> = mutableStateOf((editedBlock?.data as? ButtonBlock.Data.Text)?.url ?: "")

    val isEditMode: MutableState<Boolean> = mutableStateOf(editedBlock != null)
    
    /**
     * True only when both fields hold non-whitespace; for example, text "Buy" with link "  " gives
     * false. It stays false until something subscribes.
     */
    val canSave: StateFlow<Boolean> = combine(
        snapshotFlow { buttonText.value },
        snapshotFlow { link.value },
    ) { text, url -> !(text.isBlank() || url.isBlank()) } 
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Hands the button to the editor (created or updated) and leaves. Text and link must be filled
     * and the link must be a link; otherwise an error is shown.
     */
    fun save() {
        val text = buttonText.value.trim()
        val url = link.value.trim()
        // The checks run in order, so an empty text is reported before a bad link, even if save is
        // called while canSave is false.
        if (text.isBlank()) {
            actionState.value = Action.ShowError(Text.Resource(R.string.editor_button_edit_error_empty_text))
            return
        }
        if (!isLinkValidUseCase(url)) {
            actionState.value = Action.ShowError(Text.Resource(R.string.editor_button_edit_error_invalid_link))
            return
        }
        // An edited text button keeps its colours; a new one leaves them to the site's default.
        val oldData = editedBlock?.data as? ButtonBlock.Data.Text
        val data = ButtonBlock.Data.Text(url = url, textColor = oldData?.textColor ?: "", backgroundColor = oldData?.backgroundColor ?: "")
        // Update goes through copy, so the block's id and other fields survive and only data and
        // text change.
        buttonRepository.mutableFlow.value = when (val button = editedBlock) {
            null -> EditButtonScreenResult.Create(ButtonBlock(data = data, text = text))
            else -> EditButtonScreenResult.Update(button.copy(data = data, text = text))
        }
        actionState.value = Action.NavigateBack
    }

    fun removeButton() {
        // In create mode nothing is written, but the screen still navigates back.
        editedBlock?.let { buttonRepository.mutableFlow.value = EditButtonScreenResult.Remove(it.id) }
        actionState.value = Action.NavigateBack
    }

    /**
     * Because it is a StateFlow, setting a value equal to the current one, such as the same
     * ShowError twice, emits nothing new.
     */
    val actionState = MutableStateFlow<Action>(Action.Idle)
    val actions: StateFlow<Action> = actionState.asStateFlow()
    
    sealed interface Action {
        data object Idle: Action
        data object NavigateBack: Action
        data object ShowConfirmRemoveDialog: Action

        data class ShowError(
            val errorMessage: Text.Resource
        ): Action
    }
}
