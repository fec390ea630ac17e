/*
 * Opens blog statistics for the id or nickname in the link. It does so only when that value
 * matches the user's own nickname or id string, or when the user's aclGroup is above zero.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.feature_statistics.mvvm.model.BlogStatisticsParam
import ru.galnelio.osnova.GraphsDirections

class SubsiteStatsRule(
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

        // A missing second group ends the rule with false.
        val idOrNickname = groups.getOrNull(1) ?: return false

        // The id is compared as a string, so subsiteId 42 matches "42" but not "042".
        val hasAccessToStats =
            auth.subsite?.nickname == idOrNickname
                || auth.subsiteId?.toString() == idOrNickname
                || auth.subsite?.aclGroup.intOrZero() > 0

        // Denied access reports the link as unmatched instead of opening a profile.
        if (!hasAccessToStats) {
            return false
        }

        val param = BlogStatisticsParam(idOrNickname)
        val directions = GraphsDirections.blogStatistics(param)
        callback.onNavigate(directions)
        return true
    }
}
