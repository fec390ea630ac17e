/*
 * Sends a chosen menu action code to the view model as a report on this entry's id.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.db.pojo.EntryPOJO

internal class EntryMenuActionHandler(
    private val fragment: EntryFragment,
    private val pojo: EntryPOJO
) : (Int) -> Unit {

    override operator fun invoke(action: Int) {
        fragment.getViewModelOf().entryReport(pojo.id, action)
    }
}
