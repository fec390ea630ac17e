/*
 * Handles messenger links. The plain Messenger pattern selects the messenger tab, while any other
 * pattern loads a channel by the id in group 1 and opens its chat. The channel is fetched on the
 * IO dispatcher through the handler's API and saved to the messenger repository. Navigation then
 * switches back to the main dispatcher. Being offline only raises a toast; the load is still
 * attempted.
 */
package ru.galnelio.osnova.util.deeplinks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.core_utils.context.ktx.getStringSafe
import ru.galnelio.core_utils.toast.ktx.showToast
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R

class MessengerRule(
    private val handler: AppDeepLinkHandler,
    patterns: Array<Pattern>
) : DeepLinkHandler.Rule(patterns) {
    override suspend fun matches(
        pattern: Pattern,
        groups: List<String>,
        isExternal: Boolean,
        callback: NavigationCallback
    ): Boolean {
        try {
            // Selecting the tab for the plain pattern falls out of the when, and the method
            // returns true below it.
            when (pattern) {
                is AppDeepLinkHandler.Messenger ->
                    callback
                        .onTabSelected(R.id.messenger, null)
                else -> {
                    // Being offline does not stop the lookup. The toast appears only while the
                    // fragment has a view and a context.
                    if (!handler.networkManager.isOnline()) {
                        val message = R.string.error_network_request_failed
                        val fragment = callback.fragment
                        if (fragment.view != null) fragment.context
                            ?.getStringSafe(message)
                            ?.let { fragment.context?.showToast(0, it) }
                    }

                    // With no subsite, no messenger access or an empty group list, the rule
                    // returns false. With a single group, groups[1] throws, and the outer catch
                    // turns that into false.
                    handler.auth.subsite?.let { subsite ->
                        if (subsite.isAvailableForMessenger && groups.isNotEmpty()) {
                            val uuid = groups[1]

                            return withContext(Dispatchers.IO) {
                                // Any failure of the API call yields null, which leads to the
                                // messenger-tab fallback below.
                                val channel = try {
                                    handler.api.methods()
                                        .messengerChannel(uuid)
                                        .result
                                        ?.channel
                                } catch (e: Throwable) {
                                    null
                                }
                                val channelId = channel?.id

                                if (channel != null) {
                                    handler.messengerRepository.saveChannels(
                                        listOf(channel),
                                        false
                                    )
                                    // A saved channel whose id is null or empty opens nothing, yet
                                    // the rule still reports true.
                                    if (channelId != null && channelId.isNotEmpty()) {
                                        withContext(Dispatchers.Main) {
                                            callback
                                                .onNavigate(GraphsDirections.messengerChat(channelId))
                                        }
                                    }
                                } else {
                                    // The channel could not be loaded: open the messenger tab instead
                                    withContext(Dispatchers.Main) {
                                        callback
                                            .onNavigateTo(R.id.messenger)
                                    }
                                }

                                // Once a load was attempted, the result is true whether the chat,
                                // the tab or nothing was opened.
                                return@withContext true
                            }
                        }
                    }

                    return false
                }
            }

            // Exceptions from the tab branch or from reading groups are swallowed and reach the
            // false return.
            return true
        } catch (e: Exception) {}

        return false
    }
}
