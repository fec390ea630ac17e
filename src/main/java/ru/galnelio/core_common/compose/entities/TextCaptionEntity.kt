/*
 * Renders a full-width clickable block with an optional title line above a required text line,
 * centred in a column and each cut to a single line with an ellipsis. Each line's style is built
 * by copying the given style with the given colour, so a caller can change either one without the
 * other. The click shows no ripple or other indication, so any pressed feedback has to come from
 * the caller's interaction source.
 */
package ru.galnelio.core_common.compose.entities

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString

@Composable
internal fun TextCaptionEntity(
    modifier: Modifier = Modifier,
    title: Text? = null,
    text: Text,
    titleStyle: TextStyle = mediumTitle,
    titleColor: Color = AppTheme.resolveColorScheme().textPrimary,
    textStyle: TextStyle = smallTitle,
    textColor: Color = AppTheme.resolveColorScheme().textSecondary,
    enabled: Boolean = true,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // Order matters here: clickable comes before padding, so the whole padded area takes the tap,
    // not just the text. Setting enabled to false only stops the click and leaves the look
    // unchanged.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .padding(padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no title, the block shrinks to the text line alone, with no spacer above it.
        if (title != null) {
            // softWrap false together with maxLines 1 keeps a long title on one line, cut with an
            // ellipsis at the column width, so the block does not grow taller.
            Text(
                text = title.resolveString(),
                modifier = Modifier.fillMaxWidth(),
                style = titleStyle.copy(color = titleColor),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(2.dp))
        }

        Text(
            text = text.resolveString(),
            modifier = Modifier.fillMaxWidth(),
            style = textStyle.copy(color = textColor),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
