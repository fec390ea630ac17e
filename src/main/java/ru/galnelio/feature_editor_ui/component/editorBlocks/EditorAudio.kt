/*
 * Draws an editor block for an audio clip: a round play button, a seek slider, a duration label
 * and a playback speed chip, plus a menu for removing the block. EditorAudioBlock owns only the
 * menu's open flag. It passes state, speed, the slider value and every click or seek to the caller
 * through callbacks, so playback itself happens outside these functions. The shared State value
 * decides both the play button's content and whether the slider accepts input.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpOffset

import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.modifier.crop
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import unnamed.themeColor

/**
 * Arranges the button, slider and labels in a row. A Box wraps the row so the removal menu can be
 * anchored to its bottom-end corner.
 */
@Composable
fun EditorAudioBlock(
    modifier: Modifier,
    buttonState: EditorBlockUi.Audio.State,
    speed: EditorBlockUi.Audio.Speed,
    volume: Float,
    index: Int,
    enabled: Boolean,
    onButtonClicked: () -> Unit,
    onSpeedButtonClicked: () -> Unit,
    onSeekChanged: (Float) -> Unit,
    onRemoveClicked: () -> Unit
) {
    Box {
        // Local UI flag that is remembered across recompositions. The row click sets it and both
        // dismissal paths clear it.
        var showMenu by remember { mutableStateOf(false) }

        // When enabled is false the row click is off, so the removal menu cannot be opened.
        Row(
            modifier = modifier
                .noRippleClickable(enabled) { showMenu = true }
        ) {
            AudioPlayButton(
                state = buttonState,
                enabled = enabled,
                onClick = onButtonClicked
            )

            Column(
                modifier = Modifier.padding(end = 4.dp)
            ) {
                val context = LocalContext.current
                // The index is formatted as a count of seconds. Keying remember on index means the
                // string is rebuilt only when index changes, not on every recomposition.
                val duration = remember(index) {
                    DateHelper(context).formatDurationSeconds(index.toLong())
                }

                // The volume argument becomes the slider position. The Material3 Slider's default
                // range is 0 to 1, so callers are expected to pass a fraction in that range.
                AudioSeekBar(
                    progress = volume,
                    state = buttonState,
                    enabled = enabled,
                    onValueChange = onSeekChanged
                )

                Row(
                    modifier = Modifier.padding(start = 12.dp)
                ) {
                    Text(
                        text = duration,
                        modifier = Modifier.padding(top = 3.dp),
                        style = smallTitle.copy(color = AppTheme.colors.textSecondary)
                    )

                    // Takes up the free width so the speed chip is pushed to the row's end.
                    Spacer(modifier = Modifier.weight(1f))

                    AudioSpeedButton(
                        speed = speed,
                        enabled = enabled,
                        onClick = onSpeedButtonClicked
                    )
                }
            }
        }

        // Menu with the block removal action, opened by a click on the row
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(horizontal = 16.dp)
        ) {
            // The menu drops 8 dp below its anchor at the bottom-end corner of the block.
            ContextualMenu(
                modifier = Modifier
                    .crop(8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .align(Alignment.Center),
                offset = DpOffset(0.dp, 8.dp),
                expanded = showMenu,
                onDismiss = { showMenu = false }
            ) {
                // Closes the menu before calling onRemoveClicked, so the open flag is already
                // cleared if removal recomposes or drops this block.
                DropdownMenuItem(
                    text = { Text(text = stringResource(R.string.editor_block_remove)) },
                    onClick = {
                        showMenu = false
                        onRemoveClicked()
                    }
                )
            }
        }
    }
}

/**
 * Draws a 40 dp circular button whose content follows the playback state.
 */
@Composable
fun AudioPlayButton(
    state: EditorBlockUi.Audio.State,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(20.dp)
    val color = AppTheme.themeColor

    // The start padding comes before size, so it sits outside the clickable area. Clip runs before
    // background and clickable, so both the fill and the ripple follow the round shape. The final
    // 10 dp padding leaves a 20 dp area for the icon or spinner.
    Box(
        modifier = Modifier
            .padding(start = 16.dp)
            .size(40.dp)
            .clip(shape)
            .background(color)
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        // Play shows the pause icon because a tap pauses. Pause and Ready both show the play icon.
        // Loading shows a thin spinner in place of an icon.
        when (state) {
            EditorBlockUi.Audio.State.Loading -> CircularProgressIndicator(
                modifier = Modifier,
                color = AppTheme.colors.primary,
                strokeWidth = 2.dp
            )

            EditorBlockUi.Audio.State.Play -> Icon(
                painter = painterResource(id = R.drawable.ic_editor_block_audio_pause),
                contentDescription = null,
                tint = AppTheme.colors.primary
            )

            EditorBlockUi.Audio.State.Pause,
            EditorBlockUi.Audio.State.Ready -> Icon(
                painter = painterResource(id = R.drawable.ic_editor_block_audio_play),
                contentDescription = null,
                tint = AppTheme.colors.primary
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioSeekBar(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    progress: Float,
    state: EditorBlockUi.Audio.State,
    enabled: Boolean,
    onValueChange: (Float) -> Unit
) {
    // Turning off minimum interactive size enforcement stops Material from padding the slider out
    // to the minimum touch target size, which keeps the block compact.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Seeking is blocked while the state is Loading, even when the block itself is enabled.
        Slider(
            value = progress,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled && state != EditorBlockUi.Audio.State.Loading,
            interactionSource = interactionSource
        )
    }
}

/**
 * Draws an outlined pill-shaped chip showing the current speed. A tap only reports the click;
 * choosing the next speed is left to the caller.
 */
@Composable
fun AudioSpeedButton(
    modifier: Modifier = Modifier,
    speed: EditorBlockUi.Audio.Speed,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(top = 2.dp, end = 12.dp)
            .clip(RoundedCornerShape(20.dp))
            .border(
                width = 1.dp,
                color = AppTheme.colors.textSecondary,
                shape = RoundedCornerShape(20.dp)
            )
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
    ) {
        // The speed value is converted to an integer before it is inserted into the string
        // resource, so a speed of 2.0 is shown as 2. The caller's modifier is applied here, to the
        // text, not to the outer Box.
        Text(
            text = stringResource(R.string.audio_speed_button, speed.value.toInt().toString()),
            modifier = modifier.padding(horizontal = 10.dp, vertical = 1.dp),
            style = smallTitle.copy(color = AppTheme.colors.textPrimary)
        )
    }

}
