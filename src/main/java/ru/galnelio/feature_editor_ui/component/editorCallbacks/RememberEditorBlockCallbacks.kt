/*
 * Bundles the view model's editor event handlers into one EditorBlockCallbacks object that
 * composables can pass around. Each handler is a method reference bound to the receiving view
 * model, and remember keeps the object across recompositions.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks

/**
 * Must run inside composition. Because remember has no keys, a different view model reaching the
 * same call site keeps getting callbacks bound to the first one.
 */
@Composable
fun EditorViewModel.rememberEditorBlockCallbacks(): EditorBlockCallbacks {
    return remember {
        // Arguments are positional, so their order must match the constructor's parameters.
        // Swapping two references of the same function type still compiles but routes events to
        // the wrong handler.
        EditorBlockCallbacks(
            ::onTypographyChanged,
            ::onHeaderChanged,
            ::onTitleChanged,
            ::onTitleNextClicked,
            ::onQuoteChanged,
            ::onQuoteSummaryChanged,
            ::onFocused,
            ::onQuoteTextFocused,
            ::onQuoteSummaryFocused,
            ::onNextClicked,
            ::onHeaderNextClicked,
            ::onTypographyNextClicked,
            ::onListFocused,
            ::onListNextClicked,
            ::onListValueChanged,
            ::onListForceRemoveClicked,
            ::onForceRemoveClicked,
            ::onRemoveBlockClicked,
            ::onMediaDescriptionChanged,
            ::onRemoveMediaBlockClicked,
            ::onRemoveAudioBlockClicked,
            ::onCancelMediaUploadingClicked,
            ::onAudioButtonClicked,
            ::onAudioSeekChanged,
            ::onSpeedChangeClicked,
            ::onMoveFocusUp,
            ::onUnsupportedActionClicked,
            ::onSelectionChanged,
            ::onQuoteSummarySelectionChanged,
            ::onUnderBlocksSpaceClicked,
            ::onMediaItemClicked,
            ::onEditQuizClicked,
            ::onRemoveQuizClicked,
            ::onOpenButtonClicked,
            ::onEditButtonClicked,
            ::onEditPersonBlockClicked,
            ::onRemovePersonBlockClicked,
            ::onTelegramDescriptionChanged,
            ::onCodeChanged,
            ::onAddMoreMediaClicked
        )
    }
}
