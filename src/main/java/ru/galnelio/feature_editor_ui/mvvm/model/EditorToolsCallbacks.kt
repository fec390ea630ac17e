/*
 * Bundles one no-argument handler for each editor tool action into a single value, so all eighteen
 * actions can be passed around together.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

/**
 * Being a data class, equality compares the lambda references, so creating fresh lambdas yields an
 * unequal instance.
 */
data class EditorToolsCallbacks(
    val onOpenGalleryClicked: () -> Unit,
    val onOpenAudioGalleryClicked: () -> Unit,
    val onTransformToHeader: () -> Unit,
    val onHeader2Clicked: () -> Unit,
    val onHeader3Clicked: () -> Unit,
    val onTransformToQuote: () -> Unit,
    val onTransformToTypography: () -> Unit,
    val onTransformToBold: () -> Unit,
    val onTransformToItalic: () -> Unit,
    val onTransformToLink: () -> Unit,
    val onTransformToList: () -> Unit,
    val onOrderedListClicked: () -> Unit,
    val onUnorderedListClicked: () -> Unit,
    val onAddDividerClicked: () -> Unit,
    val onAddQuizClicked: () -> Unit,
    val onAddPersonClicked: () -> Unit,
    val onAddCodeClicked: () -> Unit,
    val onAddButtonClicked: () -> Unit,
)
