/*
 * Opens a subsite profile by numeric id. It opens the subsite's statistics instead when the link
 * carries "/stats" and the current user may see them. UsersMeV2 opens the logged-in user's own
 * subsite. Auth state from the handler decides both stats access and the "me" target. The rule
 * returns false when the id cannot be parsed or no user id is known.
 */
package ru.galnelio.osnova.util.deeplinks

import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.feature_statistics.mvvm.model.BlogStatisticsParam
import ru.galnelio.osnova.GraphsDirections

class SubsiteRule(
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
            AppDeepLinkHandler.Subsite,
            AppDeepLinkHandler.SubsiteShort,
            AppDeepLinkHandler.UsersV2 -> {
                try {
                    val id = groups[1].toInt()
                    val action = groups.getOrNull(2)
                    // Access is granted for the user's own subsite, or when aclGroup read through
                    // intOrZero is above zero. For example, a link id of 42 with subsiteId 42
                    // passes.
                    val hasAccessToStats = auth.subsiteId == id || auth.subsite?.aclGroup.intOrZero() > 0
                    // Without access, a stats link falls back to the profile rather than failing.
                    if (action == "/stats" && hasAccessToStats) {
                        val param = BlogStatisticsParam(id.toString())
                        val directions = GraphsDirections.blogStatistics(param)
                        callback.onNavigate(directions)
                    } else {
                        val directions = GraphsDirections.subsite(id)
                        callback.onNavigate(directions)
                    }
                    return true
                } catch (e: Exception) {
                    // ignore
                }
            }
            AppDeepLinkHandler.UsersMeV2 -> {
                val id = auth.subsiteId
                // With no subsite id for the current user, nothing opens and the method returns
                // false.
                if (id != null) {
                    val directions = GraphsDirections.subsite(id)
                    callback.onNavigate(directions)
                    return true
                }
            }
        }

        return false
    }
}
