/*
 * Handles a subscribe-button tap: unauthorized users go to the auth screen; otherwise the button
 * state's id picks one action, logged to analytics before it subscribes, switches new-post
 * notifications via the use case, or unblocks.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_subsite.view.SubsiteView
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase

internal suspend fun SubsiteViewModel.onSubscribeClickedBody() {
  if (!auth.isAuthorized())
    triggerOpenAuthScreen()
  else {
    // A null data value or null button state gives a null id, which matches no branch, so the tap
    // does nothing; a non-null value of another type makes the cast throw.
    val subscribeActionState = (subsiteData.value as SubsiteView.Data?)?.subscribeButtonState?.id
    
    when (subscribeActionState) {
      SubsiteViewModel.SubsiteState.SUBSCRIBE.id -> {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscribe.Tap)
        changeSubscribeState(true)
      }
      // The state id picks the action, so the analytics event and the subscribe flag
      // must be changed together.
      SubsiteViewModel.SubsiteState.TURN_ON_NOTIFICATIONS.id -> {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscribe.BellOffTap)
        subsiteSubscribeNewPostsUseCase(SubsiteSubscribeNewPostsUseCase.Params(
          subsiteId = subsiteId,
          subscribe = false
        ))
      }
      SubsiteViewModel.SubsiteState.TURN_OFF_NOTIFICATIONS.id -> {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscribe.BellOnTap)
        subsiteSubscribeNewPostsUseCase(
          SubsiteSubscribeNewPostsUseCase.Params(
            subsiteId = subsiteId,
            subscribe = true
          )
        )
      }
      SubsiteViewModel.SubsiteState.UNBLOCK.id -> unblock()

    }
  }
}
