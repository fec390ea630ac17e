/*
 * Forwards screen-hit events to the injected handler. Screen models go through the public
 * onScreenChanged method of ScreenHitHandler, while screen keys reach onScreenKeyChanged, which
 * only ScreenHitHandlerImpl offers.
 */
package ru.galnelio.feature_analytics_impl.delegate

import ru.galnelio.feature_analytics.ScreenHitHandler
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics.model.ScreenModel
import ru.galnelio.feature_analytics_impl.ScreenHitHandlerImpl

/**
 * The injected handler must be a ScreenHitHandlerImpl; any other ScreenHitHandler makes
 * onScreenKeyHit throw ClassCastException.
 */
class ScreenHitDelegateImpl(private val hitHandler: ScreenHitHandler) : ScreenHitDelegate {
    override fun onScreenHit(param: ScreenModel) {
        hitHandler.onScreenChanged(param)
    }

    /**
     * The cast is checked again on every call.
     */
    override fun onScreenKeyHit(screen: ScreenKey) {
        (hitHandler as ScreenHitHandlerImpl).onScreenKeyChanged(screen)
    }
}
