/*
 * Draws a radio option as a full-width row whose whole surface is the selectable target. It pairs
 * a theme-colored radio indicator with a resolved text label. Selection state and click handling
 * come entirely from the caller through `checked` and `onClick`.
 */
package ru.galnelio.core_common.compose.entities

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString

@Composable
fun radioButtonTextEntity(
    modifier: Modifier = Modifier,
    text: Text,
    textStyle: TextStyle = subhead,
    colorValue: Color = AppTheme.resolveColorScheme().textPrimary(),
    checked: Boolean,
    enabled: Boolean = true,
    padding: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit,
) {
    // `selectable` with `Role.RadioButton` gives the row radio semantics. The fixed 10dp vertical
    // padding stacks with the caller's `padding` inside the touch area. For example, 8dp of
    // vertical `padding` gives 18dp above and below the content.
    Row(
        modifier = modifier
            .fillMaxSize()
            .selectable(
                selected = checked,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(vertical = 10.dp)
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because the button is always drawn disabled, the colors actually shown are these two
        // theme colors at 0.6 alpha.
        val checkedColor = AppTheme.resolveColorScheme().radioButtonChecked()
        val uncheckedColor = AppTheme.resolveColorScheme().radioButtonUnchecked()
        // The row handles selection, so the radio button itself is drawn in its disabled state
        RadioButton(
            selected = checked,
            onClick = null,
            enabled = false,
            colors = RadioButtonDefaults.colors(
                selectedColor = checkedColor,
                unselectedColor = uncheckedColor,
                disabledSelectedColor = checkedColor.copy(alpha = 0.6f),
                disabledUnselectedColor = uncheckedColor.copy(alpha = 0.6f)
            )
        )
        // The style is copied with `colorValue`, so any color already set in `textStyle` is
        // replaced.
        Text(
            text = text.resolveString(),
            modifier = Modifier
                .padding(start = 10.dp),
            style = textStyle.copy(color = colorValue)
        )
    }
}
