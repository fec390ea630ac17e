/*
 * Dispatches on mode to one of three behaviours, each reading target and threshold in its own way.
 * Mode 0 draws a gradient brush into a ContentDrawScope when the ScrollState allows it, mode 1
 * writes progress-bar range semantics, and any other mode advances a Transition by a Long passed
 * to invoke. The argument to invoke must be the type the chosen mode casts it to, or a
 * ClassCastException is thrown.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.math.roundToLong
import kotlin.ranges.ClosedFloatingPointRange

class ComposeSwitchLambda(
    val target: Any?,
    val threshold: Float,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Builds the semantics variant: the range becomes target, mode is fixed at 1, and threshold is
     * treated as the current value.
     */
    constructor(threshold: Float, range: ClosedFloatingPointRange<*>) : this(range, threshold, 1)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Gradient over the bottom edge, drawn after the content
                val state = target as ScrollState
                val contentDrawScope = p1 as ContentDrawScope
                // This cast means mode 0 only works when the content scope passed in is a
                // LayoutNodeDrawScope.
                val drawScope = contentDrawScope as LayoutNodeDrawScope
                val canvasScope = drawScope.a
                // Called on every invocation, before the ScrollState check, so it runs even when
                // no gradient is drawn.
                drawScope.a()
                if (state.d()) {
                    val colors = listOf(
                        androidx.compose.ui.graphics.Color(Color.e),
                        androidx.compose.ui.graphics.Color(Color.h)
                    )
                    // Both gradient positions come from the low 32 bits of canvasScope.k() read as
                    // a Float, and the first one is moved back by drawScope.x0(threshold). For
                    // example, a value of 600f with x0 returning 48f spans 552f to 600f.
                    val gradient = Brush.Companion.d(
                        Brush.a,
                        colors,
                        Float.fromBits((canvasScope.k() and 0xffffffffL).toInt()) - drawScope.x0(threshold),
                        Float.fromBits((canvasScope.k() and 0xffffffffL).toInt()),
                        8,
                    )
                    DrawScope.K0(
                        contentDrawScope,
                        gradient,
                        0L,
                        0L,
                        0f, null,
                        BlendMode.g,
                        62,
                    )
                }
            }
            1 -> {
                // Progress bar semantics
                val range = target as ClosedFloatingPointRange<Float>
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Clamps threshold into the range so the reported value never leaves it: for
                // 0f..1f, 1.4f becomes 1f and -0.2f becomes 0f.
                val f = threshold.coerceIn(range)
                val progressBarRangeInfo = ProgressBarRangeInfo(f, range)
                semanticsPropertyReceiver.c(SemanticsProperties.d, progressBarRangeInfo)
            }
            else -> {
                val transition = target as Transition<*>
                val j = p1 as Long
                if (!transition.h()) {
                    // Long.MIN_VALUE in g means no start value has been stored yet. The first call
                    // stores j and sets transition.a.a to true, so later calls measure from that
                    // first j.
                    if ((transition.g as SnapshotMutableLongStateImpl).i() == Long.MIN_VALUE) {
                        (transition.g as SnapshotMutableLongStateImpl).j(j)
                        transition.a.a.value = true
                    }
                    // Time elapsed since the stored start: a start of 1_000_000 and j of 1_016_000
                    // give l = 16_000.
                    var l = j - (transition.g as SnapshotMutableLongStateImpl).i()
                    // A non-zero threshold divides and rounds the elapsed time: 2f turns 16_000
                    // into 8_000, and 0.5f turns it into 32_000. Zero skips the division and
                    // leaves l unscaled.
                    if (threshold != 0.0f) {
                        l = (l.toDouble() / threshold).roundToLong()
                    }
                    transition.o(l)
                    // The Boolean is true only when threshold is zero, which is exactly when l was
                    // left unscaled.
                    transition.i(threshold == 0.0f, l)
                }
            }
        }
    }
}
