/*
 * Receives editor actions from the view model's flow and turns each into a UI effect: calling a
 * navigation callback, setting a visibility flag, storing an error or dialog request, launching
 * the media preview, or opening a link. Every action first triggers model.resetAction(), and then
 * exactly one branch runs.
 */
package ru.galnelio.feature_editor_ui.mvvm

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel.Action
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam
import ru.galnelio.osnova.ktx.openLinkRespectingSettings

internal class OneTimeEventHandler(
    private val model: EditorViewModel,
    private val onChangeTopic: (Long) -> Unit,
    private val context: Context,
    private val onEditQuiz: () -> Unit,
    private val onEditPerson: () -> Unit,
    private val onEditButton: () -> Unit,
    private val mediaPreviewLauncher: ManagedActivityResultLauncher<GalleryParam, *>,
    private val forceBackDialogVisible: MutableState<Boolean>,
    private val mediaPickerVisible: MutableState<Boolean>,
    private val audioPickerVisible: MutableState<Boolean>,
    private val linkDialogVisible: MutableState<Boolean>,
    private val errorType: MutableState<ErrorType?>,
    private val removeBlockDialog: MutableState<Action.ShowRemoveBlockDialog?>,
) : FlowCollector<EditorViewModel.Action> {
    override suspend fun emit(action: EditorViewModel.Action) {
        // This runs before dispatch for every action, Idle included, so the reset happens even if
        // the branch below throws.
        model.resetAction()

        when (action) {
            is Action.ChangeTopic -> onChangeTopic(action.selectedTopicId)
            is Action.EditButton -> onEditButton()
            is Action.EditPerson -> onEditPerson()
            is Action.EditQuiz -> onEditQuiz()
            // Idle has no effect beyond the reset above.
            Action.Idle -> Unit
            // The visibility flags are only ever set to true here, and nothing in this handler
            // sets them back to false.
            Action.InsertLink -> linkDialogVisible.value = true
            Action.PickAudio -> audioPickerVisible.value = true
            Action.PickMedia -> mediaPickerVisible.value = true
            is Action.OpenMediaPreview -> mediaPreviewLauncher.launch(action.galleryParam)
            is Action.ShowCloseEditorPostDialog -> forceBackDialogVisible.value = true
            is Action.ShowError -> errorType.value = action.type
            is Action.ShowRemoveBlockDialog -> removeBlockDialog.value = action
            is Action.OpenLink -> openLinkRespectingSettings(context, action.url)
        }
    }
}
