/*
 * Records a loaded page's last id and last sorting value in the loader's LiveData.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.mvvm.model.SubsiteCommentsModel.DataLoader
import ru.galnelio.osnova.sdk.model.Comment
import ru.galnelio.osnova.sdk.model.result.OsnovaResult.OsnovaItems

internal fun DataLoader.updateLastValues(items: OsnovaItems<Comment, Double>?) {
        // Null items set both to null, the same as applyLastValues.
        lastIdLiveData.value = items?.lastId
        lastSortingLiveData.value = items?.lastSortingValue
}
