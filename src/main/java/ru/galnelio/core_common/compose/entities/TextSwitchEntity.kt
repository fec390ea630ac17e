/*
 * Draws a full-width row with a single-line label on the left and a themed switch on the right,
 * with a fixed 8 dp gap between them. The label takes all the width left over, so a long label is
 * cut with an ellipsis instead of pushing the switch off the row. Each toggle is reported through
 * a callback with no arguments, and the new value from the switch is dropped. The caller therefore
 * has to flip its own checked state and pass it back in.
 */
package ru.galnelio.core_common.compose.entities

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString

@Composable
internal fun TextSwitchEntity(
    modifier: Modifier = Modifier,
    resource: Text.Resource,
    checked: Boolean,
    textStyle: TextStyle = mediumTitle,
    textColor: Color = AppTheme.resolveColorScheme().textPrimary,
    enabled: Boolean = true,
    onCheckedChange: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the label fill the width left after the gap and the switch are
        // measured, so the switch always keeps its natural size.
        Text(
            text = resource.resolveString(),
            modifier = Modifier.weight(1f),
            style = textStyle.copy(color = textColor),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The switch stays interactive; only its opacity reflects [enabled]
        val alpha by animateFloatAsState(if (enabled) 1f else 0.5f, label = "SwitchAlpha")
        val colorScheme = AppTheme.colorScheme
        val checkedColor = colorScheme.switchChecked
        val uncheckedColor = colorScheme.switchUnchecked
        // Each thumb uses the scheme colour at full strength, and each track uses the same colour
        // at 0.2 alpha, for both checked and unchecked. The disabled colours repeat the enabled
        // ones, so the only visible effect of enabled being false is the opacity animating from 1
        // to 0.5.
        Switch(
            modifier = Modifier.alpha(alpha),
            colors = SwitchDefaults.colors(
                checkedThumbColor = checkedColor,
                checkedTrackColor = checkedColor.copy(alpha = 0.2f),
                uncheckedThumbColor = uncheckedColor,
                uncheckedTrackColor = uncheckedColor.copy(alpha = 0.2f),
                uncheckedBorderColor = uncheckedColor,
                disabledCheckedThumbColor = checkedColor,
                disabledCheckedTrackColor = checkedColor.copy(alpha = 0.2f),
                disabledUncheckedThumbColor = uncheckedColor,
                disabledUncheckedTrackColor = uncheckedColor.copy(alpha = 0.2f),
            ),
            checked = checked,
            onCheckedChange = { onCheckedChange() },
        )
    }
}
