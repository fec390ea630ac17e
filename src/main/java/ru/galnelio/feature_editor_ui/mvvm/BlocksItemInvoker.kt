/*
 * Turns an index-based call into a content call that receives both the index and the block at that
 * position.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi

internal class BlocksItemInvoker(
    private val content: (Int, Any?) -> Unit,
    private val items: List<EditorBlockUi>,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) = content(index, items[index])
}
