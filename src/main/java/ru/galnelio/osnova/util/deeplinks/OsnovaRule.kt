/*
 * Resolves links matched by the Osnova patterns into subsite, entry, comment, hashtag,
 * notifications, messenger and achievements screens. groups holds the pattern's capture groups,
 * and index 1 carries the id where one is parsed. Parse failures are caught inside each branch, so
 * the branch falls through to the final return false. A true result means the link was consumed,
 * and false reports it as unmatched. For entry screens, checkForUnlinkedPost picks the POST
 * referrer over NONE.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.entries.EntryKey

class OsnovaRule(
    private val handler: AppDeepLinkHandler,
    patterns: Array<Pattern>
) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        checkForUnlinkedPost: Boolean,
        callback: NavigationCallback
    ): Boolean {
        val auth = handler.auth

        when (pattern) {
            AppDeepLinkHandler.OsnovaSubsiteUnspecified,
            AppDeepLinkHandler.OsnovaSubsite,
            AppDeepLinkHandler.OsnovaUser -> {
                // A missing or non-numeric id throws. The exception is caught below, so the method
                // returns false instead of crashing.
                try {
                    val id = groups[1].toInt()
                    val directions = GraphsDirections.subsite(id)
                    callback.onNavigate(directions)
                    return true
                } catch (e: Exception) {
                    // ignore
                }
            }
            // Entries opened from push notifications
            AppDeepLinkHandler.OsnovaEntryFromPush -> {
                try {
                    val id = groups[1].toInt()
                    // The second EntryKey value is left empty because the link yields only the
                    // numeric id.
                    val directions = GraphsDirections.entry(
                        EntryKey(id, ""), referrer = if (checkForUnlinkedPost) Referrer.Type.POST else Referrer.Type.NONE
                    )
                    callback.onNavigate(directions)
                    return true
                } catch (e: Throwable) {
                    // ignore
                }
            }
            AppDeepLinkHandler.OsnovaEntry,
            AppDeepLinkHandler.OsnovaEntryComment -> {
                try {
                    val id = groups[1].toInt()
                    // A missing third group gives 0, which selects the plain entry screen. For
                    // example, "123" at index 1 and "456" at index 2 open comment 456 of entry
                    // 123, while "123" alone opens entry 123. A non-numeric comment id throws and
                    // ends in false.
                    val commentId = groups.getOrNull(2)?.toLong() ?: 0L

                    if (commentId > 0) {
                        val directions = GraphsDirections.entryComment(
                            EntryKey(id, ""), 1, commentId,
                            referrer = if (checkForUnlinkedPost) Referrer.Type.POST else Referrer.Type.NONE
                        )
                        callback.onNavigate(directions)
                    } else {
                        val directions = GraphsDirections.entry(
                            EntryKey(id, ""), referrer = if (checkForUnlinkedPost) Referrer.Type.POST else Referrer.Type.NONE
                        )
                        callback.onNavigate(directions)
                    }

                    return true
                } catch (e: Exception) {
                    // ignore
                }
            }
            AppDeepLinkHandler.OsnovaInAppAction -> {
                val action = groups[0]
                return true
            }
            AppDeepLinkHandler.OsnovaNotifications -> {
                callback.onTabSelected(R.id.updatesFragment, null)
                return true
            }
            AppDeepLinkHandler.OsnovaMessenger -> {
                // Only a user whose subsite allows messaging goes on. Otherwise, or when there are
                // no groups, the branch falls through to return false.
                if (auth.subsite?.isAvailableForMessenger == true && groups.isNotEmpty()) {
                    val messengerInstanceId = groups[1]
                    // Whatever handleMessenger returns becomes this rule's result.
                    return handler.handleMessenger(messengerInstanceId, callback)
                }
            }
            AppDeepLinkHandler.OsnovaSearchHashtag -> {
                try {
                    // Adds a leading '#' when it is missing: "news" becomes "#news", and "#news"
                    // stays as it is.
                    var hashtag = groups[1]
                    if (!hashtag.isNullOrEmpty() && !hashtag.startsWith("#")) {
                        hashtag = "#$hashtag"
                    }
                    if (!hashtag.isNullOrEmpty()) {
                        val directions = GraphsDirections.searchHashtag(hashtag)
                        callback.onNavigate(directions)
                        return true
                    }
                    // An empty hashtag still counts as handled
                    return true
                } catch (e: Exception) {
                    // ignore
                }
            }
            AppDeepLinkHandler.OsnovaMyAchievements -> {
                // A null subsiteId passes null as userId to the achievements list.
                val userId = auth.subsiteId?.toLong()
                val param = AchievementsFragmentParam.List(userId = userId)
                val directions = GraphsDirections.achievements(param)
                callback.onNavigate(directions)
                return true
            }
        }

        // Reached when parsing fails, a branch condition fails, or the pattern matches none of the
        // cases.
        return false
    }
}
