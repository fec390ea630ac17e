/*
 * Draws a round avatar by loading the source's image center-cropped into a circle filled and
 * outlined with theme colors.
 */
package ru.galnelio.core_common.compose.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.loadFileImage
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.file.FileSource

@Composable
fun Avatar(modifier: Modifier, source: FileSource) {
    // 50 is a percentage, so a square modifier gives a full circle and a wider one gives a pill.
    val shape = RoundedCornerShape(50)

    // Clipping comes before background so the fill stays inside the circle, and the border reuses
    // the same shape to trace its edge.
    loadFileImage(
        modifier = modifier
            .clip(shape)
            .background(AppTheme.resolveColorScheme().avatarBackground)
            .border(1.dp, AppTheme.resolveColorScheme().avatarBorder, shape),
        fileSource = source,
        scale = ContentScale.Crop,
    )
}
