package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.galnelio.feature_post.ui.model.AudioBlockUi

/**
 * Slider of an audio block: full width, 18 dp high, 2 dp in from both sides.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioSliderContent(state: AudioBlockUi.State, modifier: Modifier, interactionSource: MutableInteractionSource) {
    // Only Pause and Play count as active; Ready and Loading give false. The slider is enabled
    // exactly when its thumb is shown as active.
    val isActive = when (state) {
        AudioBlockUi.State.Pause, AudioBlockUi.State.Play -> true
        AudioBlockUi.State.Ready, AudioBlockUi.State.Loading -> false
    }
    // The value is fixed at 0, so the slider never shows playback progress; drags change nothing.
    Slider(
        value = 0f,
        onValueChange = {},
        modifier = modifier.fillMaxWidth().height(18.dp).padding(horizontal = 2.dp),
        enabled = isActive,
        interactionSource = interactionSource,
        thumb = { SliderDefaults.Thumb(interactionSource = interactionSource, enabled = isActive) },
    )
}
