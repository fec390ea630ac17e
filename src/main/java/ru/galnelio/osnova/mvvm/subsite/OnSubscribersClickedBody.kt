/*
 * Opens the new subscribers screen for this subsite, passing the SUBSCRIBERS list type and the
 * cached subscriber counter.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.subsiteSubscribers.model.SubsiteSubscribersParam
import ru.galnelio.osnova.mvvm.subsiteSubscribers.model.SubsiteSubscribersType

internal suspend fun SubsiteViewModel.onSubscribersClickedBody() {
  // Null while the subsite or its counters are unloaded; passed on unchanged.
  val counter = subsite.value?.counters?.subscribers
  val subsiteSubscribersParam = SubsiteSubscribersParam(
    subsiteId = subsiteId,
    type = SubsiteSubscribersType.SUBSCRIBERS,
    count = counter
  )
  navigate(ScreenData.ByNavDirections(GraphsDirections.subscribersNew(subsiteSubscribersParam)))
}
