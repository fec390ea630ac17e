/*
 * Renders a list of top posts from a TopOpensState: first a heading resolved from the state's
 * title resource, then one clickable row per post with its title and its count in short form.
 * Tapping a row passes that post's Item to onPostClicked. The caller's modifier applies only to
 * the outer column.
 */
package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.galnelio.core_common.extentions.toShortString
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.lineHeightStyle
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_theme.subheadMedium
import ru.galnelio.core_utils.text.ktx.resolveString

import unnamed.themeColor

@Composable
fun TopOpensContent(
    modifier: Modifier,
    state: TopOpensState,
    onPostClicked: (TopOpensState.Item) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = state.title.resolveString(),
            color = AppTheme.resolveColorScheme().textPrimary,
            style = subheadMedium
        )

        // Rows follow the order of state.posts; an empty list leaves only the heading.
        state.posts.forEach { item ->
            Row(
                modifier = Modifier
                    .clickable { onPostClicked(item) }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // Row measures the unweighted spacer and count first, so weight(1f) gives the
                // title only the width left over; a long title wraps to two lines and then ends in
                // an ellipsis, and the count is never pushed off screen.
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.themeColor(),
                    style = subhead,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // A fixed 24 dp gap keeps the count apart from a title that fills its space.
                Spacer(modifier = Modifier.size(24.dp))
                Text(
                    text = item.count.toShortString(),
                    color = AppTheme.resolveColorScheme().textSecondary,
                    style = TextStyle(
                        fontSize = 13.sp,
                        lineHeight = 24.sp,
                        lineHeightStyle = lineHeightStyle
                    )
                )
            }
        }
    }
}
