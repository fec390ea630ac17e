/*
 * Draws a media playback bar with a play/pause toggle, a seek slider and a duration label, all
 * driven by a caller-owned PlaybackState. The bar holds no playback state of its own: the icon,
 * the slider value and the drawn progress are all read from state. Taps and drags go back to the
 * caller through onPlayPauseClicked and onSeekChanged, which must update state for the UI to move.
 */
package ru.galnelio.feature_gallery.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.feature_gallery.R

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun PlaybackBar(
    modifier: Modifier,
    state: PlaybackState,
    onSeekChanged: (value: Float) -> Unit,
    onPlayPauseClicked: () -> Unit
) {
    val duration = state.durationSec

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding sits outside the clickable modifier, so the 8dp gap is not tappable. The
        // inner 6dp padding shrinks the drawn icon to 24dp inside a 36dp tap area.
        Icon(
            painter = painterResource(
                id = if (state.isPlaying) R.drawable.gallery_exo_icon_pause
                else R.drawable.gallery_exo_icon_play
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(36.dp)
                .noRippleClickable(onClick = onPlayPauseClicked)
                .padding(6.dp),
            tint = AppTheme.colorScheme.iconColor
        )
        // The value comes from state.seekPosition, so the thumb only moves once the caller writes
        // the value from onSeekChanged back into state. The range runs from zero to durationSec.
        Slider(
            value = state.seekPosition.toFloat(),
            onValueChange = onSeekChanged,
            modifier = Modifier.weight(1f),
            valueRange = 0f..duration.toFloat(),
            thumb = {
                val thumbColor = AppTheme.colorScheme.textColor
                Canvas(modifier = Modifier.size(16.dp)) {
                    // A radius of 8dp fills the 16dp canvas exactly, so the circle spans its whole
                    // box.
                    drawCircle(
                        color = thumbColor,
                        radius = 8.dp.toPx()
                    )
                }
            },
            track = {
                val trackColor = AppTheme.colorScheme.iconColor.copy(0.16f)
                val activeColor = AppTheme.colorScheme.textColor
                Canvas(modifier = Modifier.fillMaxWidth().height(4.dp)) {
                    // The full-width background track is drawn first, at 16% alpha, so the
                    // progress bar can paint over its left part.
                    drawRoundRect(
                        color = trackColor,
                        size = size,
                        cornerRadius = CornerRadius(x = 4.dp.toPx(), y = 4.dp.toPx())
                    )
                    // The width is the fraction seekPosition / duration. For example, 30 of 120
                    // fills a quarter of the track width.
                    drawRoundRect(
                        color = activeColor,
                        size = size.copy(width = size.width * (state.seekPosition / duration.toFloat())),
                        cornerRadius = CornerRadius(x = 4.dp.toPx(), y = 4.dp.toPx())
                    )
                }
            }
        )
        val context = LocalContext.current
        // remember keeps one DateHelper across recompositions, built from the context seen at
        // first composition.
        val dateHelper: DateHelper = remember { DateHelper(context) }
        // The label shows duration divided by 1000, not the current seek position.
        Text(
            dateHelper.formatDurationSeconds(duration / 1000),
            modifier = Modifier.padding(start = 8.dp),
            style = smallTitle.copy(color = AppTheme.colorScheme.textColor)
        )
    }
}
