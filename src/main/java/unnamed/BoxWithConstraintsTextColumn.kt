/*
 * Draws a row of labelled markers inside a BoxWithConstraints. Each string gets a filled
 * width×height rectangle at an evenly spaced x position, with its label placed just below it. The
 * marker and the label are both clamped to the scope's maxWidth, and the label is moved left by
 * half its measured width. Labels are measured beforehand, so textLayoutResults must match items
 * by index. invoke only unpacks the three framework arguments and runs the content lambda.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.AppTheme

/**
 * width and height are the marker size in dp, and background is a packed Color value read through
 * toULong. textLayoutResults needs at least as many entries as items, or the index lookup in
 * content throws.
 */
class BoxWithConstraintsTextColumn(
    @JvmField val items: ImmutableList<String>,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val background: Long,
    @JvmField val textStyle: TextStyle,
    @JvmField val textLayoutResults: List<TextLayoutResult>
) : Function3<Any?, Any?, Any?, Any?> {

    // Spreads the items evenly over the available width: a marker box and a centred label per item,
    // both kept inside the bounds.
    private val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        val labels = items.list
        val maxWidth: Float = this.maxWidth.value
        labels.forEachIndexed { index, label ->
            val w = if (labels.size > 1) index * maxWidth / (labels.size - 1) else 0f
            // With n items, item i sits at i * maxWidth / (n - 1): for 3 items over 300 dp that
            // gives 0, 150 and 300. A single item sits at 0, which avoids dividing by zero.
            var startPos = Dp(w)
            // The upper bound keeps the marker's right edge inside, so the 300 above becomes 290
            // for a 10 dp marker.
            val topPadding = Dp(maxWidth - width)
            if (startPos > topPadding) {
                startPos = topPadding
            }
            val paddingStart = Dp(0.0f)
            // This runs after the upper bound, so when maxWidth is smaller than the marker the
            // position ends at 0 instead of going negative.
            if (startPos < paddingStart) {
                startPos = paddingStart
            }
            Box(
                Modifier.size(width.dp, height.dp)
                    .offset(x = startPos)
                    .background(Color(background.toULong()), RectangleShape)
            )
            // From here on, width is the label's measured width converted from pixels to dp with
            // the current density, and it shadows the marker width field.
            val width = with(LocalDensity.current) { textLayoutResults[index].size.width.toDp() }.value
            // The label is centred on the marker's left edge, so a 40 dp label for a marker at 150
            // starts at 130.
            startPos = Dp(startPos.value - width / 2f)
            val paddingEnd = Dp(maxWidth - width)
            if (startPos > paddingEnd) {
                startPos = paddingEnd
            }
            val start = Dp(0.0f)
            // This check comes last, so a label wider than maxWidth is pinned to the left edge.
            if (startPos < start) {
                startPos = start
            }
            // A y offset equal to the marker height puts the label directly below its marker.
            Text(
                label,
                Modifier.offset(startPos.value.dp, height.dp),
                style = textStyle.copy(color = AppTheme.colors.textSecondary)
            )
        }
    }

    // The composable lambda is compiled to a (scope, composer, changed) function, so it is called through that form.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (BoxWithConstraintsScope, Composer, Int) -> Unit)(
            p1 as BoxWithConstraintsScope,
            p2 as Composer,
            p3 as Int
        )
        return Unit
    }
}
