/*
 * Ties screen tracking to the current LifecycleOwner and passes that owner's hash code to
 * ScreenTimeSpentEffect as the screen id.
 */
package ru.galnelio.feature_analytics.ktx

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import unnamed.ScreenTimeSpentEffect

@Composable
fun TrackScreenTimeSpent(
    screenHitDelegate: ScreenHitDelegate?,
    screen: ScreenKey
) {
  val lifecycleOwner = LocalLifecycleOwner.current
  val id = lifecycleOwner.hashCode()

  // Keying on lifecycleOwner disposes the previous result and reruns the effect whenever the owner
  // changes.
  DisposableEffect(lifecycleOwner) {
    // The returned DisposableEffectResult is disposed when the effect leaves composition.
    lifecycleOwner.ScreenTimeSpentEffect(screenHitDelegate, id, screen)
  }
}
