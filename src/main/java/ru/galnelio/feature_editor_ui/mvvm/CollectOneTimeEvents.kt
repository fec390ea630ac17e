/*
 * Collects the view model's action stream and routes each action to a OneTimeEventHandler built
 * from the given callbacks, launcher and UI state holders. The MutableState parameters are the
 * switches the handler flips to show dialogs, pickers and errors, so the caller must read them to
 * render those elements.
 */
package ru.galnelio.feature_editor_ui.mvvm

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam

internal suspend fun collectOneTimeEvents(
    actions: StateFlow<EditorViewModel.Action>,
    model: EditorViewModel,
    onChangeTopic: (Long) -> Unit,
    context: Context,
    onEditQuiz: () -> Unit,
    onEditPerson: () -> Unit,
    onEditButton: () -> Unit,
    mediaPreviewLauncher: ManagedActivityResultLauncher<GalleryParam, *>,
    forceBackDialogVisible: MutableState<Boolean>,
    mediaPickerVisible: MutableState<Boolean>,
    audioPickerVisible: MutableState<Boolean>,
    linkDialogVisible: MutableState<Boolean>,
    errorType: MutableState<ErrorType?>,
    removeBlockDialog: MutableState<EditorViewModel.Action.ShowRemoveBlockDialog?>,
) {
    // A StateFlow never completes, so this call suspends until the calling coroutine is cancelled.
    actions.collect(
        OneTimeEventHandler(
            model = model,
            onChangeTopic = onChangeTopic,
            context = context,
            onEditQuiz = onEditQuiz,
            onEditPerson = onEditPerson,
            onEditButton = onEditButton,
            mediaPreviewLauncher = mediaPreviewLauncher,
            forceBackDialogVisible = forceBackDialogVisible,
            mediaPickerVisible = mediaPickerVisible,
            audioPickerVisible = audioPickerVisible,
            linkDialogVisible = linkDialogVisible,
            errorType = errorType,
            removeBlockDialog = removeBlockDialog,
        )
    )
}
