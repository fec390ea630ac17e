/*
 * Supplies the Compose content for the ProMore fragment's ComposeView. Kind 0 wraps a kind-1
 * instance, built from the same fragment and view, inside ComposeTheme; kind 1 renders
 * ProMoreScreen with the fragment's view model and a back callback bound to the view.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.ComposeView

import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.ProMoreFragment
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.ProMoreScreen

/**
 * Any kind other than 0 takes the screen branch, so only 0 and 1 are meaningful.
 */
class ProMoreContentLambda(
    target: ProMoreFragment,
    payload: ComposeView,
    kind: Int,
) : (Composer, Int) -> Unit {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: ProMoreFragment = target

    @JvmField
    val payload: ComposeView = payload

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val gapComposer = composer as GapComposer
                // The body runs only when Y, given the lowest bit of changed and whether its low
                // two bits differ from 2, returns true; otherwise b0 is called.
                if (gapComposer.Y(changed and 1, (changed and 3) != 2)) {
                    // theme wrapper around the screen content
                    ComposeTheme(
                        null,
                        ComposableLambdaKt.b(-1041810855, ProMoreContentLambda(target, payload, 1), gapComposer),
                        gapComposer,
                        48,
                        1,
                    )
                } else {
                    gapComposer.b0()
                }
            }
            else -> {
                val gapComposer = composer as GapComposer
                if (gapComposer.Y(changed and 1, (changed and 3) != 2)) {
                    val viewModel = target.viewModel
                    val viewChanged = gapComposer.i(payload)
                    // The value from T() is reused unless i(payload) reports a change or no value
                    // was stored yet; a new ComposeViewCallback with kind 6 is then made and
                    // passed to t0.
                    var onBack = gapComposer.T()
                    // remember the callback until the view changes
                    if (viewChanged || onBack == Composer.Empty) {
                        onBack = ComposeViewCallback(payload, 6)
                        gapComposer.t0(onBack)
                    }
                    ProMoreScreen(viewModel, onBack as () -> Any?, gapComposer, 0)
                } else {
                    gapComposer.b0()
                }
            }
        }
    }
}
