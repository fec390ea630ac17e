/*
 * Draws one tappable topic row with an optional avatar, the label and a check mark that shows the
 * selected state. A tap hands the row's tint back to the caller, so the caller tells rows apart by
 * that color.
 */
package ru.galnelio.feature_editor_ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import ru.galnelio.core_common.compose.cell.Item
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.feature_editor_ui.R

@Composable
fun TopicItem(
    modifier: Modifier,
    avatarUrl: String?,
    label: String,
    selected: Boolean,
    tint: Color,
    onClick: (tint: Color) -> Unit
) {
    // Rebuilt only when avatarUrl changes; a null URL gives no source, which leaves the first slot
    // empty and makes no image request.
    val avatarSource = remember(avatarUrl) {
        if (avatarUrl == null) {
            null
        } else {
            FileSourceStable(FileSource.External(avatarUrl))
        }
    }?.source

    // The check icon is always laid out at 24 dp and is only faded to zero alpha when unselected,
    // so the row's layout stays the same either way.
    ru.galnelio.core_common.compose.cell.Item(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable(onClick = { onClick(tint) }),
        first = {
            if (avatarSource != null) {
                AsyncImage(
                    model = avatarSource,
                    contentDescription = null
                )
            }
        },
        second = {
            Text(label)
        },
        third = {
            val alpha = if (selected) 1f else 0f

            Icon(
                painter = painterResource(R.drawable.ic_round_check_24),
                contentDescription = null,
                modifier = Modifier
                    .alpha(alpha)
                    .size(24.dp)
            )
        }
    )
}
