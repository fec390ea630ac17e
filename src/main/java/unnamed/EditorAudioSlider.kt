/*
 * Draws the audio block's progress slider as a composable function object. When the composer does
 * not let the group skip, it maps the audio state to playing and enabled flags and remembers a
 * float state seeded from progress. It also remembers the change and finish callbacks keyed on
 * that state, then passes them with a thumb lambda to the Material 3 slider; otherwise it calls
 * b0. The remember steps read composer slots with T() and write them with t0, so their order must
 * stay the same on every pass.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SliderKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.PrimitiveSnapshotStateKt
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import ru.galnelio.feature_editor_ui.component.editorBlocks.`ComposableSingletons$EditorAudioKt`
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi

class EditorAudioSlider(val state: EditorBlockUi.Audio.State, val progress: Float, val modifier: Modifier, val enabled: Boolean, val onValueChange: (Float) -> Unit, val interactionSource: MutableInteractionSource)  : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val composition = composer as GapComposer
        if (composition.Y(changed and 1, (changed and 3) != 2)) {
            // Both whens list every state and have no else, so adding a state to the enum fails to
            // compile until both are updated; Pause and Play give true, Ready and Loading give
            // false.
            val isPlaying = when (state) {
                EditorBlockUi.Audio.State.Pause, EditorBlockUi.Audio.State.Play -> true
                EditorBlockUi.Audio.State.Ready, EditorBlockUi.Audio.State.Loading -> false
            }
            val isEnabled = when (state) {
                EditorBlockUi.Audio.State.Pause, EditorBlockUi.Audio.State.Play -> true
                EditorBlockUi.Audio.State.Ready, EditorBlockUi.Audio.State.Loading -> false
            }

            // the slider position is remembered per initial progress
            val progressChanged = composition.d(progress)
            var progressState = composition.T()
            // A changed progress replaces the state, so a parent update from 0.3 to 0.5 resets the
            // thumb to 0.5 even after a drag.
            if (progressChanged || progressState == Composer.Companion.b) {
                progressState = PrimitiveSnapshotStateKt.a(progress)
                composition.t0(progressState)
            }
            val sliderState = progressState as MutableFloatState
            val sliderModifier = PaddingKt.i(SizeKt.f(SizeKt.e(modifier, 1f), 18f), 2f, 0f, 2)
            // With enabled true but the state Loading, the slider is disabled.
            val sliderEnabled = enabled && isEnabled
            val value = (sliderState as SnapshotMutableFloatStateImpl).i()

            val stateChanged = composition.g(sliderState)
            var onChange = composition.T()
            if (stateChanged || onChange == Composer.Companion.b) {
                onChange = FloatStateUpdater(sliderState, 0)
                composition.t0(onChange)
            }

            // The non-short-circuit or runs both g checks every time, so the composer sees the
            // same calls whichever value changed.
            val callbackChanged = composition.g(onValueChange) or composition.g(sliderState)
            var onFinished = composition.T()
            if (callbackChanged || onFinished == Composer.Companion.b) {
                onFinished = StateCallbackLambda(onValueChange, sliderState, 14)
                composition.t0(onFinished)
            }

            val thumb = ComposableLambdaKt.b(-55862330, InteractionSourceLambda(isPlaying, interactionSource, isEnabled, 1), composition)
            SliderKt.a(
                value,
                onChange as Function1<Float, Unit>,
                sliderModifier,
                sliderEnabled,
                onFinished as Function0<Unit>,
                null,
                null,
                thumb,
                `ComposableSingletons$EditorAudioKt`.sliderContent,
                null,
                composition,
                905969664,
                1248
            )
        } else composition.b0()
    }
}
