/*
 * Forwards a block move between two indexes to postEditor.
 */
package ru.galnelio.feature_editor_ui.mvvm

fun EditorViewModel.onMoveBlock(from: Int, to: Int) {
    postEditor.moveBlock(from, to)
}
