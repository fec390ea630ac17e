/*
 * Feeds one search result into the loader's repositories without clearing anything first, unlike
 * refreshSubsitesUpdate. Users, sections and companies go to subsitesRepo and contents to
 * entriesRepo, each under its own tag. A null subsites block passes null for all three subsite
 * groups.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.sdk.model.SearchV2Result

internal suspend fun loadingSubsitesUpdate(
    loader: SearchModel.DataLoader,
    content: SearchV2Result.SearchResultContent
) {
    loader.subsitesRepo.load(content.subsites?.users, loader.tags.usersTag)
    loader.subsitesRepo.load(content.subsites?.sections, loader.tags.sectionsTag)
    loader.subsitesRepo.load(content.subsites?.companies, loader.tags.companiesTag)
    loader.entriesRepo.load(content.contents, loader.tags.contentsTag)
}
