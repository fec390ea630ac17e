/*
 * Ends a Compose DisposableEffect by detaching the ScreenHitOnResume observer from the owner's
 * lifecycle when the effect leaves composition.
 */
package ru.galnelio.feature_analytics.ktx

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import unnamed.ScreenHitOnResume

class ScreenTimeSpentDisposable(
    private val owner: LifecycleOwner,
    private val observer: ScreenHitOnResume,
) : DisposableEffectResult {
  override fun dispose() {
    owner.lifecycle.removeObserver(observer)
  }
}
