/*
 * Applies the tapped reaction value to this entry's post through the model, which also receives
 * itself as the first argument.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.osnova.mvvm.model.entry.EntryModel

private class FloatingMenuReactionCallback(private val model: EntryModel) : (Int) -> Unit {
    override fun invoke(value: Int) {
        model.applyReaction(model, ReactionContent.Post(model.entryId), value)
    }
}
