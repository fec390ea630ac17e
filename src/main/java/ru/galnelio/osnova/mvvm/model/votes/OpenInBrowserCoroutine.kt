/*
 * Emits the entry's site link so it can be opened in a browser.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.link.Links

internal suspend fun ProfileVotesModel.openInBrowser(id: Int) = openInBrowserFlowMutable.emit(Links.entryLink(flavorConfiguration.siteUrl, id))
