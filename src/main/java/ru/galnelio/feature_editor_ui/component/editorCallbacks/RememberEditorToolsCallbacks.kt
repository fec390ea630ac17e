/*
 * Bundles this editor view model's tool handlers into one EditorToolsCallbacks object kept across
 * recompositions.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsCallbacks

/**
 * With no keys, remember builds the object on first composition and returns that same instance on
 * every recomposition.
 */
@Composable
fun EditorViewModel.rememberEditorToolsCallbacks(): EditorToolsCallbacks = remember {
    // Arguments are bound references to this view model, passed by position, so their order must
    // match the constructor's parameters.
    EditorToolsCallbacks(
        this::onOpenGalleryClicked,
        this::onOpenAudioGalleryClicked,
        this::onTransformToHeader,
        this::onHeader2Clicked,
        this::onHeader3Clicked,
        this::onTransformToQuote,
        this::onTransformToTypography,
        this::onTransformToBold,
        this::onTransformToItalic,
        this::onTransformToLink,
        this::onTransformToList,
        this::onOrderedListClicked,
        this::onUnorderedListClicked,
        this::onAddDivider,
        this::onAddQuizClicked,
        this::onAddPersonClicked,
        this::onAddCode,
        this::onAddButtonClicked
    )
}
