/*
 * Opens the discovery tab with a data object in a bundle. The Discovery pattern gives plain
 * discovery, the DiscoverySearch pattern gives a search whose query is group 1, and any other
 * pattern is rejected.
 */
package ru.galnelio.osnova.util.deeplinks

import androidx.core.os.bundleOf
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.discovery.DiscoveryFragment

class DiscoveryRule(patterns: Array<Pattern>) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        isExternal: Boolean,
        callback: NavigationCallback
    ): Boolean {

        // The early returns inside the when leave the method with false, so no tab is selected for
        // an unknown pattern or for a search link without a query group.
        val data = when (pattern) {
            is AppDeepLinkHandler.Discovery -> DiscoveryFragment.Data.Discovery
            is AppDeepLinkHandler.DiscoverySearch ->
                if (groups.size > 1) {
                    DiscoveryFragment.Data.Search(
                        query = groups[1]
                    )
                } else return false
            else -> return false
        }

        // The chosen data reaches the tab under the "data" key of the bundle.
        val bundle = bundleOf("data" to data)

        callback
            .onTabSelected(R.id.discovery, bundle)

        return true
    }
}
