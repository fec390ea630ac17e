package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_subsite.view.SubsiteView
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase

internal suspend fun SubsiteViewModel.onSubscribeClickedBody() {
  // Every subscribe action needs a session; guests are only sent to the auth screen.
  if (!auth.isAuthorized())
    triggerOpenAuthScreen()
  else {
    val subscribeActionState = (subsiteData.value as SubsiteView.Data?)?.subscribeState?.id
    
    // A null state or an id matching no branch leaves the tap without any effect.
    when (subscribeActionState) {
      SubsiteViewModel.SubsiteState.SUBSCRIBE.id -> {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscribe.Tap)
        applyChangeSubscribeState(true)
      }
      // The state id picks the action, so the analytics event and the noNewPostsSubscription flag
      // must be changed together.
      SubsiteViewModel.SubsiteState.TURN_ON_NOTIFICATIONS.id -> {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscribe.BellOffTap)
        subsiteSubscribeNewPostsUseCase.execute(SubsiteSubscribeNewPostsUseCase.Params(
          subsiteId = subsiteId,
          noNewPostsSubscription = true
        ))
      }
      SubsiteViewModel.SubsiteState.TURN_OFF_NOTIFICATIONS.id -> {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscribe.BellOnTap)
        subsiteSubscribeNewPostsUseCase.execute(
          SubsiteSubscribeNewPostsUseCase.Params(
            subsiteId = subsiteId,
            noNewPostsSubscription = false
          )
        )
      }
      SubsiteViewModel.SubsiteState.UNBLOCK.id -> unblock()

    }
  }
}
