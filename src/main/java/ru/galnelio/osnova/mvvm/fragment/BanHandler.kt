/*
 * Forwards a period and reason to the fragment's view model as a ban of the entry's author within
 * the entry's subsite, always with the action "ban".
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.db.pojo.EntryPOJO

internal class BanHandler(
    private val fragment: EntryFragment,
    private val pojo: EntryPOJO
) : (Int, String) -> Unit {

    override operator fun invoke(period: Int, reason: String) {
        fragment.getViewModelOf().banInSubsite(
            targetId = pojo.authorId,
            subsiteId = pojo.subsiteId,
            period = period,
            reason = reason,
            action = "ban"
        )
    }
}
