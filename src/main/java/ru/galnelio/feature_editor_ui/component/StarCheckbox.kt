/*
 * Draws a star toggle as two same-size icons stacked in a centered Box: a base star whose tint
 * animates with checked, and an overlay star that animates in and out with visible. Both icons
 * call the same onClick without a ripple, and nothing is stored here, so the caller must update
 * checked and visible from onClick.
 */
package ru.galnelio.feature_editor_ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.ComposeDefaults
import ru.galnelio.core_common.compose.modifier.clickableNoRipple
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.osnova.theme.R

@Composable
internal fun StarCheckbox(
    modifier: Modifier = Modifier,
    visible: Boolean,
    checked: Boolean,
    size: Dp = 24.dp,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The color eases toward its new value when checked flips instead of jumping. For example,
        // going from false to true animates from secondaryHack1 toward brandedHack1.
        val color by animateColorAsState(
            targetValue = when (checked) {
                true -> AppTheme.colors.brandedHack1
                false -> AppTheme.colors.secondaryHack1
            }
        )

        // The base star takes clicks only while checked is true. When unchecked, a tap can reach
        // onClick only through the overlay, and only while visible.
        Icon(
            painter = painterResource(R.drawable.star_checkbox),
            contentDescription = ComposeDefaults.invalidRef,
            modifier = Modifier
                .size(size)
                .clickableNoRipple(
                    enabled = checked,
                    role = Role.Checkbox,
                    onClick = onClick
                ),
            tint = color
        )

        // Overlay icon drawn on top of the base star while visible
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + scaleIn(),
            exit = scaleOut()
        ) {
            // The overlay is drawn after the base star, so it sits on top of it while shown. It
            // reports the same onClick and uses a fixed brandedHack0 tint.
            Icon(
                painter = painterResource(R.drawable.star_checkbox_overlay),
                contentDescription = ComposeDefaults.invalidRef,
                modifier = Modifier
                    .size(size)
                    .clickableNoRipple(
                        role = Role.Checkbox,
                        onClick = onClick
                    ),
                tint = AppTheme.colors.brandedHack0
            )
        }
    }
}
