/*
 * Marks original-post and title blocks as fixed; every other block kind is draggable.
 */
package ru.galnelio.feature_editor_ui.ktx

import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi

fun EditorBlockUi.isDraggable() = when (this) {
    is EditorBlockUi.OriginalPost -> false
    is EditorBlockUi.Text.Title -> false
    else -> true
}
