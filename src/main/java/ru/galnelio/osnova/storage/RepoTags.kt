package ru.galnelio.osnova.storage

import ru.galnelio.osnova.sdk.enums.CommentsSorting

/**
 * Tag names under which the repositories keep cached rows (inAppTagName and the paging keys).
 * Each screen or list gets its own tag, so clearing or reloading one list leaves the others as
 * they are. The parameterised tags put the owner's id (and sorting) into the name.
 */
object RepoTags {
    // Section keys of the search screen; they are also the titles' lookup keys there.
    const val blogs = "blogs"
    const val sections = "sections"
    const val companies = "companies"

    const val subsitesTag = "subsites"
    const val offlineEntries = "offline_entries"

    fun offline(): String = offlineEntries

    fun recommended(): String = "discovery_recommended"
    fun blogs(): String = "discovery_blogs"
    fun sections(): String = "discovery_sections"
    fun companyBlogs(): String = "discovery_company_blogs"

    fun searchEntries(viewModelTag: String): String = "search_entries_$viewModelTag"
    fun searchBlogs(viewModelTag: String): String = "search_blogs_$viewModelTag"
    fun searchSections(viewModelTag: String): String = "search_sections_$viewModelTag"
    fun searchCompanies(viewModelTag: String): String = "search_companies_$viewModelTag"

    fun blacklist(subsiteId: Int): String = "blacklist_$subsiteId"
    fun getUsedTagsKey(subsiteId: Int): String = "blacklist_used_tags_$subsiteId"
    fun getAllTagsKey(subsiteId: Int): String = "blacklist_all_tags_$subsiteId"

    fun bookmarksTag(subsiteId: Int, section: String): String = "bookmarks_${subsiteId}_$section"
    fun entriesTag(subsiteId: Int): String = "bookmarks_entries_$subsiteId"
    fun commentsTag(subsiteId: Int): String = "bookmarks_comments_$subsiteId"

    fun entryComments(entryId: Int, sorting: CommentsSorting): String = "entry_comments_${entryId}_${sorting.sorting}"
    fun entryCommentsOffline(entryId: Int, sorting: CommentsSorting): String = "offline_entry_comments_${entryId}_${sorting.sorting}"

    fun subsiteEntries(subsiteId: Int): String = "subsite_entries_$subsiteId"
    fun subsiteCommentsTag(subsiteId: Int, sorting: String): String = "subsite_comments_${subsiteId}_$sorting"
    fun subsiteSubscribers(subsiteId: Int): String = "subsite_subscribers_$subsiteId"
    fun subscribersTag(subsiteId: Int): String = "subscribers_$subsiteId"
    fun subscriptionsTag(subsiteId: Int): String = "subscriptions_$subsiteId"
    fun getSubsiteTag(subsiteId: Int?): String = "subsite_$subsiteId"
    fun getSubsiteMetaTag(subsiteId: Int?): String = "subsite_meta_$subsiteId"

    fun repostsSearchTag(subsiteId: Int?): String = "reposts_search_$subsiteId"
}
