/*
 * Opens the shared subscribers destination with the SUBSCRIPTIONS type and the subscriptions
 * counter as count.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.subsiteSubscribers.model.SubsiteSubscribersParam
import ru.galnelio.osnova.mvvm.subsiteSubscribers.model.SubsiteSubscribersType

internal suspend fun SubsiteViewModel.onSubscriptionsClickedBody() {
  // Null if the subsite or its counters are not loaded; sent as the count unchanged.
  val counters = subsite.value?.counters?.subscriptions
  val subsiteSubscribersParam = SubsiteSubscribersParam(
    subsiteId = subsiteId,
    type = SubsiteSubscribersType.SUBSCRIPTIONS,
    count = counters
  )
  navigate(ScreenData.ByNavDirections(GraphsDirections.subscribersNew(subsiteSubscribersParam)))
}
