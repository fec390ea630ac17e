package ru.galnelio.core_common.compose.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.galnelio.core_theme.AppTheme

/**
 * The ripple takes the container colour at 0.1 alpha for every interaction state (pressed,
 * focused, hovered, dragged). Only the surface inside this provider sees that configuration.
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
    ButtonVariantSurface(
        onClick = onClick,
        modifier = modifier,
        variant = variant,
        enabled = enabled,
        left = left,
        contentColor = contentColor,
        icon = icon,
        horizontalArrangement = horizontalArrangement,
        iconTint = iconTint,
        containerColor = containerColor,
        text = text
    )
}
