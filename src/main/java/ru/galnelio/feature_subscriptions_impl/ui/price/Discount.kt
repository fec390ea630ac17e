/*
 * Draws a small discount badge: the given text in bold white 12sp type on a rounded background
 * whose color comes from the app theme's badge color.
 */
package ru.galnelio.feature_subscriptions_impl.ui.price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.lineHeightStyle

@Composable
fun DiscountBadge(
    modifier: Modifier = Modifier,
    text: String
) {
    // The caller's modifier comes first in the chain, and background is applied before padding, so
    // the color fills the 4dp by 2dp padded area too; the 10sp line height, smaller than the 12sp
    // font, together with the shared lineHeightStyle keeps the badge short.
    Text(
        modifier = modifier
            .background(
                color = AppTheme.resolveColorScheme().badgeBackground(),
                shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
        text = text,
        style = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 10.sp,
            lineHeightStyle = lineHeightStyle,
        )
    )
}
