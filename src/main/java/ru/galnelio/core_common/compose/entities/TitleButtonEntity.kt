/*
 * Draws a one-line title row with an optional trailing icon button whose click goes to onClick.
 * The title takes all width the button leaves, and the button's square is sized from the style's
 * line height so it lines up with the padded text. The button appears only when badge holds a
 * resource id.
 */
package ru.galnelio.core_common.compose.entities

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_theme.displaySmallMedium
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.resolveString

@Composable
fun TitleButton(
    modifier: Modifier,
    titleText: Text,
    badge: Int?,
    backgroundColor: Color,
    textStyle: TextStyle = displaySmallMedium,
    contentColor: Color,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title every bit of width the button doesn't use; a long title is
        // cut to one line with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = titleText.resolveString(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle.copy(color = backgroundColor)
        )
        if (badge != null) {
            val textHeight = textStyle.lineHeightInDp()
            // The container matches the title's height: its line height plus the same 8dp top and
            // bottom padding the text gets.
            val containerSize = textHeight + (8.dp * 2)
            // The excess over the 24dp icon, split evenly on both sides. With a 24dp line height
            // the container is 40dp, so excess is 16dp and the end padding is 8dp.
            val excess = containerSize - 24.dp
            // Shifts the button so the 24dp icon ends 16dp from the row's end
            val paddingEnd = 16.dp - (excess / 2.0f)
            // A negative end padding is clamped to zero. With a 48dp line height the container is
            // 64dp and the excess is 40dp, so paddingEnd would be 16 - 20 = -4dp.
            IconButton(
                modifier = Modifier
                    .padding(
                        end = if (paddingEnd < 0.dp) 0.dp else paddingEnd
                    )
                    .size(containerSize),
                onClick = onClick
            ) {
                // The icon stays 24dp whatever the container size, so a larger container only adds
                // touch area around it.
                Icon(
                    painter = painterResource(badge),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = contentColor
                )
            }
        }
    }
}
