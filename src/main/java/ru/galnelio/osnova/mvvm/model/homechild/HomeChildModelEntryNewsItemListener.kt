/*
 * Opens an entry from the news block scrolled to its comments: it records a news screen hit, then
 * navigates to the entry screen with a news referrer.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.model.entry.Action

class HomeChildModelEntryNewsItemListener(val model: HomeChildModel) : HomeChildEntryNewsListener {

    override fun onOpenComments(entry: EntryPojoMini) {
        model.viewModelScope.launch {
            // The hit is recorded before navigating, in the same coroutine.
            model.onScreenKeyHit(ScreenKey.News)
            // The action is sent as its enum ordinal, so reordering the Action constants would
            // change what the entry screen receives.
            model.navigationEventBus.navigate(
                ScreenData.ByNavDirections(
                    GraphsDirections.entry(
                        entryKey = EntryKey(entry.id, entry.inAppTagName),
                        actionType = Action.SCROLL_TO_COMMENTS.ordinal,
                        commentId = 0L,
                        referrer = Referrer.Type.NEWS
                    )
                )
            )
        }
    }

}
