package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.modules.entries.EntryObject

class HomeChildModelEntryNewsItemListener(val model: HomeChildModel) {

    fun onEntryClick(entry: EntryObject) {
        model.viewModelScope.launch {
            // The News screen key is recorded before navigation starts.
            model.onScreenKeyHit(ScreenKey.News)
            model.navigationEventBus.to(
                ScreenData.ByNavDirections(
                    GraphsDirections.simpleEntryScreen(
                        entryKey = entry.entryKey,
                        commentAction = entry.action.ordinal,
                        commentId = entry.commentId ?: 0L,
                        referrerType = Referrer.Type.NEWS,
                        referrerValue = model.currentFeedKey()
                    )
                )
            )
        }
    }

}
