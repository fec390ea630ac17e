/*
 * Builds a VersionHistoryCallbacks from the view model's three version-history handlers, cached
 * across recompositions.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryCallbacks

@Composable
fun EditorViewModel.rememberVersionHistoryCallbacks() = remember {
    // remember has no keys, so a different view model receiver still gets the first references.
    VersionHistoryCallbacks(
        onArrowRightClicked = ::onArrowRightClicked,
        onArrowLeftClicked = ::onArrowLeftClicked,
        onVersionItemSelected = ::onVersionItemSelected
    )
}
