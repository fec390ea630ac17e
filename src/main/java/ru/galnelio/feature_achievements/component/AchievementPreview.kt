/*
 * Renders one achievement as a square image loaded from a URL. It can add a round count badge
 * pinned to the image's top-right corner and a centred caption below. The caller's modifier sizes
 * the outer column. The image fills the column's width and takes the same height, so without a
 * caption the preview is square. The badge and the image share one Box, and the caption follows in
 * the Column only when a title is given.
 */
package ru.galnelio.feature_achievements.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import ru.galnelio.core_common.compose.AsyncImage
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_theme.subheadMedium
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable

import unnamed.themeColor

@Composable
fun AchievementPreview(
    modifier: Modifier,
    url: String,
    number: Int? = null,
    title: String? = null
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
        ) {
            // With a null number no badge is composed at all. zIndex(1f) keeps the badge drawn
            // above the image, which is declared after it and would otherwise paint over it.
            number?.let {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            color = AppTheme.resolveColorScheme().badgeBackground,
                            shape = CircleShape
                        )
                        .padding(top = 1.dp)
                        .align(Alignment.TopEnd)
                        .zIndex(1f)
                ) {
                    Text(
                        text = it.toString(),
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = AppTheme.resolveColorScheme().contrastText,
                        style = smallTitle
                    )
                }
            }

            // Keyed on url, so the wrapped source is rebuilt only when the URL changes, and
            // recompositions with the same URL reuse the same object.
            val imageSource = remember(url) {
                FileSourceStable(FileSource.External(url))
            }
            // Width fills the column and aspectRatio(1f) sets the height equal to it, so a
            // 42dp-wide preview gives a 42x42 image.
            val imageModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
            AsyncImage(imageModifier, imageSource.source)
        }

        // The caption and its 12dp gap appear only for a non-null title. An empty title still adds
        // the spacer.
        title?.let {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = AppTheme.themeColor(),
                style = subheadMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}
