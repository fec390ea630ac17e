/*
 * Draws a column of one or two single-line texts, centered vertically in the full height it is
 * given and inset 8 dp from the start, with each line cut by an ellipsis when it is too long.
 */
package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.caption
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.ktx.asString

/**
 * A toolbar title block: the first line in the given style, an optional second line under it.
 */
@Composable
internal fun ThumbWithTwoLines(
    firstLine: Text,
    firstLineStyle: TextStyle,
    secondLine: Text?,
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = 8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The caller picks the first line's style, but its color comes from the theme's primary
        // text color whatever that style holds.
        Text(
            text = firstLine.asString(),
            style = firstLineStyle,
            color = AppTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // With a null second line nothing is added, so the first line alone sits centered in the
        // column.
        secondLine?.let {
            Text(
                text = it.asString(),
                style = caption,
                color = AppTheme.colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
