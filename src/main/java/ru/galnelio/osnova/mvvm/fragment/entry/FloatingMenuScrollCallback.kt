/*
 * Asks the model to scroll to the first new comment on each tap.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.osnova.mvvm.model.entry.EntryModel

private class FloatingMenuScrollCallback(private val model: EntryModel) : () -> Unit {
    override fun invoke() {
        model.scrollToFirstNewComment()
    }
}
