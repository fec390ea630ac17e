/*
 * Gives each list position a content type equal to its block's Java class.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi

internal class BlocksItemType(private val items: List<EditorBlockUi>) : Function1<Int, Any> {
    override fun invoke(index: Int) = items[index].javaClass
}
