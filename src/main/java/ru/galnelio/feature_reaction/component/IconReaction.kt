/*
 * Draws a small rounded pill that can be clicked and holds a theme-tinted icon, used as a reaction
 * action button.
 */
package ru.galnelio.feature_reaction.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

/**
 * The background is drawn before clip and clickable so the press ripple stays inside the same 32dp
 * rounded shape. Padding comes after clickable, so the padded area also takes taps.
 */
@Composable
fun ReactionIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) = Box(
    modifier = modifier
        .background(
            AppTheme.resolveColorScheme().reactionBackground(),
            RoundedCornerShape(32.dp)
        )
        .clip(RoundedCornerShape(32.dp))
        .clickable(onClick = onClick)
        .padding(horizontal = 8.dp, vertical = 5.dp),
    contentAlignment = Alignment.Center
) {
    // With contentDescription set to null the icon has no spoken label. It is always drawn at 20dp
    // whatever the drawable's own size.
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = AppTheme.resolveColorScheme().reactionIcon()
    )
}
