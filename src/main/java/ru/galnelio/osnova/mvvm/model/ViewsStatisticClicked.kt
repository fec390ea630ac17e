package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

suspend fun viewsStatisticClicked(
    entryId: Int,
    model: SubsiteEntriesModel
) {
    // The argument is an entry id, unlike the subsite id in subsiteClicked.
    model.networkStateLiveData(
        ScreenData.ByNavDirections(GraphsDirections.viewsStatisticDirections(entryId))
    )
}
