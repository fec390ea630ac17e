/*
 * Returns one of two view models scoped to the navigation_preferences graph, so fragments in that
 * graph share the same instance. A caseId of 0 gives the auto-play GIF model; any other value
 * gives the feed-by-default model.
 */
package unnamed

import androidx.navigation.navGraphViewModels
import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifViewModel
import ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedFragment
import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultViewModel

class PreferencesFeedViewModelProvider(
    val fragment: PreferencesFeedFragment,
    val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 ->
                fragment.navGraphViewModels<PreferencesAutoPlayGifViewModel>(R.id.navigation_preferences).value

            else ->
                fragment.navGraphViewModels<PreferencesFeedByDefaultViewModel>(R.id.navigation_preferences).value

        }
    }
}
