package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.ktx.ScreenTimeSpentDisposable
import ru.galnelio.feature_analytics.model.ScreenKey

/**
 * Reports a hit for screen on every resume of this owner until the effect is disposed. With no
 * delegate there is nobody to report to, so nothing is observed.
 */
fun LifecycleOwner.ScreenTimeSpentEffect(
    delegate: ScreenHitDelegate?,
    id: Int,
    screen: ScreenKey,
): DisposableEffectResult {
    val observer = ScreenHitOnResume(delegate, id, screen, null)
    if (delegate != null) lifecycle.addObserver(observer)
    return ScreenTimeSpentDisposable(this, observer)
}
