/*
 * Draws one benefit row of icon plus title; an unavailable benefit shows a cross icon and the
 * whole row fades, with both changes animated.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore.component

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_subscriptions_impl.R

@Composable
fun renderBenefitItem(
    modifier: Modifier,
    item: ProMoreBenefitItemState
) {
    // Despite its name this is the alpha of the whole row, title included, animated between 1 and
    // 0.2 whenever availability changes.
    val iconGrayscale by animateFloatAsState(
        targetValue = if (item.isAvailable) 1f else 0.2f
    )
    // Unavailable items always show the cross, never their own icon.
    val iconRes = if (item.isAvailable) {
        item.iconRes
    } else {
        R.drawable.f_subscriptions_ic_cross_info
    }
    val iconPainter = painterResource(id = iconRes)

    Row(
        modifier = modifier.graphicsLayer(alpha = iconGrayscale)
    ) {
        // Keyed on the painter, so switching icons cross-fades instead of snapping.
        Crossfade(targetState = iconPainter) { painter ->
            Image(
                painter = painter,
                contentDescription = null
            )
        }
        // Weight gives the title whatever width the icon leaves.
        Text(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(start = 6.dp),
            text = item.title.resolveString(),
            style = subhead.copy(
                color = AppTheme.colors.textPrimary
            )
        )
    }
}
