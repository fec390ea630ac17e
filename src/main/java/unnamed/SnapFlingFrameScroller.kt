/*
 * Per-frame callbacks for a snapping fling animation. Each frame scrolls by the part of the
 * animated value not yet applied, tracked in the shared consumedOffset. The scroll goes through
 * SnapFlingBehaviorKt.c, or through scrollScope.f followed by onScroll. Case 0 follows a decay
 * and, once the value's magnitude reaches targetValue, scrolls only up to the value from
 * SnapFlingBehaviorKt.d and calls a(). The other case scrolls straight to that value and calls a()
 * on cancellation, on a shortfall above 0.5, or when the value is not yet equal to it.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import androidx.compose.runtime.SnapshotMutableStateImpl

import java.util.concurrent.CancellationException

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SnapFlingFrameScroller(val targetValue: Float, val consumedOffset: Ref.FloatRef, val scrollScope: ScrollScope, val onScroll: Function1<Float, Unit>, val caseIndex: Int) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    override operator fun invoke(p1: AnimationScope<Float, AnimationVector1D>): Unit {
        when (caseIndex) {
            0 -> {
                val animateDecay = p1
                val currentValue = animateDecay.e as SnapshotMutableStateImpl<*>
                // Magnitudes are compared so negative flings work too. For example, with
                // targetValue -100 and a current value of -120, this branch is taken.
                if (abs((currentValue.value as Number).toFloat()) >= abs(targetValue)) {
                    val settledValue = SnapFlingBehaviorKt.d((currentValue.value as Number).toFloat(), targetValue)
                    // Only the remainder past consumedOffset is passed on, so no distance is
                    // applied twice. consumedOffset then becomes the total sent so far.
                    SnapFlingBehaviorKt.c(animateDecay, scrollScope, onScroll, settledValue - consumedOffset.a)
                    animateDecay.a()
                    consumedOffset.a = settledValue
                } else {
                    SnapFlingBehaviorKt.c(animateDecay, scrollScope, onScroll, (currentValue.value as Number).toFloat() - consumedOffset.a)
                    consumedOffset.a = (currentValue.value as Number).toFloat()
                }
                Unit
            }
            else -> {
                val decay = p1
                val settledValue = SnapFlingBehaviorKt.d(((decay.e as SnapshotMutableStateImpl<*>).value as Number).toFloat(), targetValue)
                val delta = settledValue - consumedOffset.a
                var justScrolled: Float
                try {
                    justScrolled = scrollScope.f(delta)
                } catch (e: CancellationException) {
                    decay.a()
                    justScrolled = 0.0f
                }
                onScroll.invoke(justScrolled)
                // For example, a delta of 10 with 9.3 actually scrolled leaves 0.7, which is above
                // 0.5, so a() is called.
                if ((abs((delta) - justScrolled) > 0.5f || settledValue != ((decay.e as SnapshotMutableStateImpl<*>).value as Number).toFloat())) {
                    decay.a()
                }
                consumedOffset.a += justScrolled
                Unit
            }
        }
    }
}
