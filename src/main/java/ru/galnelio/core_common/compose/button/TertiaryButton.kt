/*
 * Draws a clickable tertiary button whose height, corner radius and paddings come from a
 * ButtonVariant, with an optional leading icon before the text. While left is true, the surface
 * stops taking clicks, the row is hidden but still sizes the button, and a circular progress
 * indicator is drawn over it. The surrounding CompositionLocalProvider sets the ripple to
 * containerColor at 0.1 alpha in every state.
 */
package ru.galnelio.core_common.compose.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

/**
 * When the caller omits the default colors, they are read from AppTheme.resolveColorScheme().
 * iconTint colors only the progress indicator, not the icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    onClick: () -> Unit,
    containerColor: Color = AppTheme.resolveColorScheme().tertiaryContainer,
    contentColor: Color = Color.Unspecified,
    variant: ButtonVariant,
    enabled: Boolean = true,
    left: Boolean = false,
    iconTint: Color = AppTheme.resolveColorScheme().tertiaryIcon,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center
) = CompositionLocalProvider(
    LocalRippleConfiguration provides RippleConfiguration(
        color = containerColor,
        rippleAlpha = RippleAlpha(0.1f, 0.1f, 0.1f, 0.1f),
    )
) {
    // The surface is enabled only when enabled is true and left is false. Its corner radius is
    // the variant's icon padding.
    Surface(
        onClick = onClick,
        modifier = modifier.height(variant.height.dp),
        enabled = enabled && !left,
        shape = RoundedCornerShape(variant.iconPadding.dp),
        color = containerColor,
        contentColor = Color.Transparent,
    ) {
        // Center alignment places the hidden row and the progress indicator on top of each other,
        // so switching between them keeps the button's width.
        Box(contentAlignment = Alignment.Center) {
            // While left is set, the row is still composed but drawn at alpha 0, so the box keeps
            // the row's size, and a progress indicator in iconTint sits in that space.
            Row(
                modifier = Modifier
                    .alpha(if (left) 0f else 1f)
                    .fillMaxHeight()
                    // With no icon, the start padding equals endPadding, which keeps the text
                    // symmetric.
                    .padding(start = (if (icon == null) variant.endPadding else variant.startPadding).dp, end = variant.endPadding.dp),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With an icon, the start padding is variant.startPadding and a spacer sits
                // between icon and text. Without one, both sides use variant.endPadding.
                if (icon != null) {
                    // With the default contentColor of Color.Unspecified, Icon applies no tint and
                    // draws the painter's own colors.
                    Icon(painter = icon, contentDescription = null, modifier = Modifier.size(variant.horizontalPadding.dp), tint = contentColor)
                    Spacer(modifier = Modifier.width(variant.verticalPadding.dp))
                }
                Text(text = text, modifier = Modifier.height(variant.iconSize.dp), color = contentColor, style = variant.textStyle)
            }
            // Composed only while left is true.
            if (left) {
                // The height is capped at 36dp, and aspectRatio with matchHeightConstraintsFirst
                // takes the width from that height, so the indicator stays square inside a 4dp
                // margin.
                CircularProgressIndicator(
                    modifier = Modifier.padding(4.dp).heightIn(max = 36.dp).aspectRatio(1f, true),
                    color = iconTint,
                )
            }
        }
    }
}
