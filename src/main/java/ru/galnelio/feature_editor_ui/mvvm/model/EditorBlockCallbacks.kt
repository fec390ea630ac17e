/*
 * Groups the handlers for editor block events into one data class of lambdas, so they can be
 * handed on as a single value.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

/**
 * Every handler except the two selection-change ones and onUnderBlocksSpaceClicked takes a String
 * as its first argument. Text edits arrive as a BlockTextField that carries the old and new values
 * with their styles. List handlers add an Int argument, as do the header and typography
 * next-clicks. Media descriptions arrive as a plain String and audio seeks as a Float. Because
 * this is a data class, equality compares each lambda, so replacing any lambda with a new instance
 * gives an unequal value.
 */
data class EditorBlockCallbacks(
    val onTypographyChanged: (String, BlockTextField) -> Unit,
    val onHeaderChanged: (String, BlockTextField) -> Unit,
    val onTitleChanged: (String, BlockTextField) -> Unit,
    val onTitleNextClicked: (String) -> Unit,
    val onQuoteChanged: (String, BlockTextField) -> Unit,
    val onQuoteSummaryChanged: (String, BlockTextField) -> Unit,
    val onFocused: (String) -> Unit,
    val onQuoteTextFocused: (String) -> Unit,
    val onQuoteSummaryFocused: (String) -> Unit,
    val onNextClicked: (String) -> Unit,
    val onHeaderNextClicked: (String, Int) -> Unit,
    val onTypographyNextClicked: (String, Int) -> Unit,
    val onListFocused: (String, Int) -> Unit,
    val onListNextClicked: (String, Int) -> Unit,
    val onListValueChanged: (String, Int, BlockTextField) -> Unit,
    val onListForceRemoveClicked: (String) -> Unit,
    val onForceRemoveClicked: (String) -> Unit,
    val onRemoveBlockClicked: (String) -> Unit,
    val onMediaDescriptionChanged: (String, String) -> Unit,
    val onRemoveMediaBlockClicked: (String) -> Unit,
    val onRemoveAudioBlockClicked: (String) -> Unit,
    val onCancelMediaUploadingClicked: (String) -> Unit,
    val onAudioButtonClicked: (String) -> Unit,
    val onAudioSeekChanged: (String, Float) -> Unit,
    val onAudioSpeedButtonClicked: (String) -> Unit,
    val onMoveFocusUp: (String) -> Unit,
    val onUnsupportedActionClicked: (String) -> Unit,
    val onSelectionChanged: (IntRange) -> Unit,
    val onQuoteSummarySelectionChanged: (IntRange) -> Unit,
    val onUnderBlocksSpaceClicked: () -> Unit,
    val onMediaItemClicked: (String, String) -> Unit,
    val onEditQuizClicked: (String) -> Unit,
    val onRemoveQuizClicked: (String) -> Unit,
    val onOpenButtonClicked: (String) -> Unit,
    val onEditButtonClicked: (String) -> Unit,
    val onEditPersonBlockClicked: (String) -> Unit,
    val onRemovePersonBlockClicked: (String) -> Unit,
    val onTelegramDescriptionChanged: (String, BlockTextField) -> Unit,
    val onCodeChanged: (String, BlockTextField) -> Unit,
    val onAddMoreMediaClicked: (String) -> Unit
)
