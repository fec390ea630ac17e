/*
 * Draws one tappable row made of a fixed 24dp icon slot followed by a text block, with an optional
 * second line underneath. The row owns the click handling. The same `interactionSource`, `onClick`
 * and enabled flag are also handed to `TextCaptionEntity`, so both share one interaction state.
 * Whether `plainText` is present decides which string becomes the title and which styles and
 * colors apply.
 */
package ru.galnelio.core_common.compose.entities

import androidx.annotation.DrawableRes
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.Text

/**
 * Passing a non-null `plainText` turns `text` into a title above it. For example, text "Storage"
 * with plainText "12 GB used" shows "Storage" in `textStyle`/`textColor` and "12 GB used" in
 * `captionStyle`/`captionTint`. With a null `plainText`, only `text` is shown, in
 * `textStyle`/`textColor`.
 */
@Composable
fun iconTextCaptionEntity(
    modifier: Modifier,
    text: Text,
    @DrawableRes iconRes: Int?,
    plainText: Text.Plain?,
    textStyle: TextStyle,
    textColor: Color = AppTheme.resolveColorScheme().textPrimary(),
    captionStyle: TextStyle,
    captionTint: Color = AppTheme.resolveColorScheme().textSecondary(),
    iconTint: Color,
    isClickable: Boolean = true,
    padding: PaddingValues,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // `padding` is applied after `clickable`, so the padded area is part of the touch target. When
    // `isClickable` is false, the row stops reacting to taps.
    Row(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = isClickable,
                onClick = onClick
            )
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp box and its 16dp end gap are laid out even when there is no icon. Text in rows
        // with and without icons therefore starts at the same x offset.
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A null `iconRes` leaves the slot empty instead of removing it.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint
                )
            }
        }
        // Padding is zero because the row has already applied `padding`.
        // With a caption, text is the title line above it; without one, text stands alone.
        TextCaptionEntity(
            title = if (plainText != null) text else null,
            text = plainText ?: text,
            titleStyle = textStyle,
            titleColor = textColor,
            textStyle = if (plainText != null) captionStyle else textStyle,
            textColor = if (plainText != null) captionTint else textColor,
            enabled = isClickable,
            padding = PaddingValues(0.dp),
            interactionSource = interactionSource,
            onClick = onClick
        )
    }
}
