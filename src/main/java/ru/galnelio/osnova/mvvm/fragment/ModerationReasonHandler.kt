/*
 * Passes the given reason text to the view model to unpublish this entry, together with the
 * entry's author id.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.db.pojo.EntryPOJO

internal class ModerationReasonHandler(
    private val fragment: EntryFragment,
    private val pojo: EntryPOJO
) : (String) -> Unit {

    override operator fun invoke(s: String) {
        fragment.getViewModelOf().unpublish(pojo.id, s, pojo.authorId)
    }
}
