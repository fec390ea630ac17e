/*
 * Renders a list block as rows spaced 8dp apart, each a fixed-width marker beside the item's
 * annotated text. ListBlock decides once whether the list is ordered, then passes each zero-based
 * index with that flag to renderMarker, which draws a one-based number or a small dot. Both the
 * marker and the text use the title style, so a marker that is one line tall lines up with the
 * first line of the text.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.types.string.ktx.append
import ru.galnelio.feature_post.ui.model.ListBlockUi
import unnamed.themeColor

// List marker: the item number for ordered lists, a dot otherwise
@Composable
fun renderMarker(index: Int, modifier: Modifier, ordered: Boolean) {
    if (ordered) {
        // The zero-based index is shifted by one and given a period, so index 0 shows "1." and
        // index 9 shows "10.".
        Text(
            text = index.plus(1).toString().append("."),
            modifier = modifier,
            style = mediumTitle.copy(color = AppTheme.themeColor()),
            textAlign = TextAlign.Center,
        )
    } else {
        // The outer box is exactly one line of the title style tall, so the dot sits beside the
        // first line of a wrapped item rather than its middle.
        Box(
            modifier = modifier.height(mediumTitle.lineHeightInDp()),
            contentAlignment = Alignment.TopStart,
        ) {
            // A 6dp dot at the box's end edge, pushed 2dp down and kept 4dp clear of the text.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = 2.dp, end = 4.dp)
                    .background(AppTheme.themeColor(), CircleShape)
                    .size(6.dp)
            )
        }
    }
}

@Composable
fun ListBlock(
    modifier: Modifier,
    state: ListBlockUi,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Any type other than ORDERED gets dots.
        val ordered = state.type == ListBlockUi.Type.ORDERED

        state.items.forEachIndexed { index, annotated ->
            Row(modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The fixed 26dp width puts every item's text at the same start offset, whether
                // the marker is a dot or a two-digit number.
                renderMarker(index, Modifier.width(26.dp), ordered)

                Text(
                    text = annotated,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    style = mediumTitle.copy(color = AppTheme.themeColor())
                )
            }
        }
    }
}
