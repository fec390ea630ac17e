/*
 * Exposes EditorViewModel.onMoveBlock as an (Int, Int) function, forwarding p1 as from and p2 as
 * to.
 */
package ru.galnelio.feature_editor_ui.mvvm

internal class EditorScreenMoveBlockRef(
    private val receiver: EditorViewModel
) : (Int, Int) -> Unit {
    fun moveBlock(from: Int, to: Int) {
        receiver.onMoveBlock(from, to)
    }

    override fun invoke(p1: Int, p2: Int) {
        moveBlock(p1, p2)
    }

}
