/*
 * Replaces the loader's search data with a fresh result. Entries and subsites under the four tags
 * are dropped first. Then the new users, sections, companies and contents are loaded exactly as in
 * loadingSubsitesUpdate.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.sdk.model.SearchV2Result

internal suspend fun refreshSubsitesUpdate(
    loader: SearchModel.DataLoader,
    content: SearchV2Result.SearchResultContent
) {
    // Clearing must come before loading, because a clear that ran afterwards would also remove the
    // rows just loaded under the same tags.
    loader.entriesRepo.clear(loader.tags.contentsTag)
    loader.subsitesRepo.removeAll(
        listOf(loader.tags.usersTag, loader.tags.companiesTag, loader.tags.sectionsTag)
    )

    loader.subsitesRepo.load(content.subsites?.users, loader.tags.usersTag)
    loader.subsitesRepo.load(content.subsites?.sections, loader.tags.sectionsTag)
    loader.subsitesRepo.load(content.subsites?.companies, loader.tags.companiesTag)
    loader.entriesRepo.load(content.contents, loader.tags.contentsTag)
}
