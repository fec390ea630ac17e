/*
 * Supplies composable content whose meaning depends on kind. Kinds 0 and 1 draw a buy button
 * followed by a 12 dp spacer inside a column, while the other kinds build a scrollable modifier
 * for a text field's scroller position. The two untyped constructor values are read per kind: as a
 * price or label with a click callback, or as a scroller position with an interaction source. Each
 * branch defines a composable lambda and calls it directly with the composer and change flags
 * received as p2 and p3. It must therefore be invoked from inside composition.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.`TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ru.galnelio.feature_subscriptions_impl.component.PlusBuyButton

class PlusModalContentLambda(
    val kind: Int,
    val mostChoiceSubscriptionPrice: Any?,
    val whatToSubscribe: Any?,
    val enabled: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // A null price gives an empty button label; the button is still drawn rather than
                // hidden.
                val price = mostChoiceSubscriptionPrice as Int?
                val onClick = whatToSubscribe as () -> Unit
                val content: @Composable ColumnScope.() -> Unit = {
                    val text = price?.let {
                        // The price fills the format argument of the string resource.
                        stringResource(2132018237, it)
                    }
                    PlusBuyButton(text ?: "", enabled, onClick, null)
                    Spacer(Modifier.height(12.dp))
                }
                // the composable body runs with the caller's composer and change flags
                (content as Function3<ColumnScope, Composer, Int, Unit>)(p1 as ColumnScope, p2 as Composer, p3 as Int)
                return Unit
            }
            1 -> {
                val text = mostChoiceSubscriptionPrice as String?
                val onClick = whatToSubscribe as () -> Unit
                val content: @Composable ColumnScope.() -> Unit = {
                    if (text != null) {
                        PlusBuyButton(text, enabled, onClick, null)
                        Spacer(Modifier.height(12.dp))
                    }
                }
                (content as Function3<ColumnScope, Composer, Int, Unit>)(p1 as ColumnScope, p2 as Composer, p3 as Int)
                return Unit
            }
            else -> {
                // Scrolling is enabled only when enabled is true and position.maximum is non-zero,
                // so a field whose maximum is 0 does not scroll.
                val position = mostChoiceSubscriptionPrice as TextFieldScrollerPosition
                val interactionSource = whatToSubscribe as MutableInteractionSource?
                val factory: @Composable Modifier.() -> Modifier = {
                    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                    // scrolling is reversed unless the field scrolls horizontally in a right-to-left layout
                    val reverseDirection = position.orientation == Orientation.Vertical || !isRtl
                    val consumeScrollDelta = remember(position) {
                        // The delta handler is kept per position, so recomposition reuses it until
                        // position changes.
                        ScrollDeltaLambda(19, position)
                    }
                    val scrollableState = rememberScrollableState(consumeScrollDelta as (Float) -> Float)
                    val wrappedScrollableState = remember(scrollableState, position) {
                        // The wrapper is rebuilt only when the scrollable state or the position
                        // changes, so the scrollable modifier keeps one state object across
                        // recompositions.
                        `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(scrollableState, position)
                    }
                    Modifier.scrollable(
                        state = wrappedScrollableState,
                        orientation = position.orientation,
                        enabled = enabled && position.maximum != 0.0f,
                        reverseDirection = reverseDirection,
                        interactionSource = interactionSource
                    )
                }
                // This branch returns the built Modifier, unlike kinds 0 and 1, which return Unit.
                return (factory as Function3<Modifier, Composer, Int, Modifier>)(p1 as Modifier, p2 as Composer, p3 as Int)
            }
        }
    }
}
