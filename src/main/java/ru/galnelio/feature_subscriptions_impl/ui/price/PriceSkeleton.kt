/*
 * Draws a static placeholder row in one color, with no state or input besides the modifier. The
 * sizes are fixed, so the bars do not follow the length of real text.
 */
package ru.galnelio.feature_subscriptions_impl.ui.price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

/**
 * Placeholder of a Price row: the checkbox circle, a bar where the name goes and a shorter bar
 * where the price goes. The paddings repeat Price's.
 */
@Composable
fun PriceSkeleton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val color = AppTheme.colors.imagePlaceholder()
        // Clipping before and after the 1dp padding leaves a filled 22dp circle inside a 24dp
        // slot, which matches the real checkbox.
        Box(Modifier.size(24.dp).clip(CircleShape).padding(1.dp).clip(CircleShape).background(color))
        // CircleShape on a bar 10dp tall rounds both ends fully. The name bar is 99dp wide and the
        // price bar is 54dp wide.
        Box(Modifier.padding(start = 12.dp).height(10.dp).width(99.dp).background(color, CircleShape))
        Spacer(Modifier.weight(1f, true))
        Box(Modifier.padding(start = 12.dp).height(10.dp).width(54.dp).background(color, CircleShape))
    }
}
