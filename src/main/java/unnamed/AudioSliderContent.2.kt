package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SliderKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier

import ru.galnelio.feature_post.ui.block.AudioBlockKt
import ru.galnelio.feature_post.ui.block.`ComposableSingletons$AudioBlockKt`
import ru.galnelio.feature_post.ui.model.AudioBlockUi

// Kind 0 draws the audio slider, kind 1 restarts the AudioSlider composable.
class AudioSliderContent : (Any?, Any?) -> Any? {
    /**
     * kind 0 builds the slider in place; every other value re-invokes AudioBlockKt.AudioSlider
     * with the captured arguments.
     */
    @JvmField val kind: Int
    @JvmField val modifier: Modifier
    @JvmField val interactionSource: MutableInteractionSource
    @JvmField val state: AudioBlockUi.State

    /**
     * changedFlags is accepted but not kept; the restart branch always passes its own fixed flags.
     */
    constructor(modifier: Modifier, interactionSource: MutableInteractionSource, state: AudioBlockUi.State, changedFlags: Int) {
        kind = 1
        this.modifier = modifier
        this.interactionSource = interactionSource
        this.state = state
    }

    constructor(state: AudioBlockUi.State, modifier: Modifier, interactionSource: MutableInteractionSource) {
        kind = 0
        this.state = state
        this.modifier = modifier
        this.interactionSource = interactionSource
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val state = this.state
        val interactionSource = this.interactionSource
        val modifier = this.modifier
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as GapComposer
                if (composerImpl.Y(changed and 1, (changed and 3) != 2)) {
                    // Only Pause and Play count as active; Ready and Loading give false, and any
                    // other state throws NoWhenBranchMatchedException.
                    val isActive = when (state) {
                        AudioBlockUi.State.Pause, AudioBlockUi.State.Play -> true
                        AudioBlockUi.State.Ready, AudioBlockUi.State.Loading -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Same mapping as isActive, so the slider is enabled exactly when its thumb is
                    // shown as active.
                    val enabled = when (state) {
                        AudioBlockUi.State.Pause, AudioBlockUi.State.Play -> true
                        AudioBlockUi.State.Ready, AudioBlockUi.State.Loading -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val fullWidth = SizeKt.e(modifier, 1.0f)
                    val sliderModifier = PaddingKt.i(SizeKt.f(fullWidth, 18f), 2f, 0.0f, 2)
                    var remembered = composerImpl.T()
                    if (remembered === Composer.Companion.b) {
                        remembered = IndexedFunction1(23)
                        composerImpl.t0(remembered)
                    }
                    val onValueChange = remembered as (Any?) -> Any?
                    val thumb = ComposableLambdaKt.b(470497386, AudioSliderThumb(isActive, interactionSource, enabled, 0), composerImpl)
                    // The value is fixed at 0.0f, so the slider never shows playback progress;
                    // drags reach only the remembered onValueChange.
                    SliderKt.a(0.0f, onValueChange, sliderModifier, enabled, null, null, null, thumb,
                            `ComposableSingletons$AudioBlockKt`.b, null, composerImpl, 905969718, 1264)
                } else {
                    composerImpl.b0()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Uses RecomposeScopeImplKt.a(3073) as the changed flags whatever was passed to
                // the constructor.
                AudioBlockKt.AudioSlider(modifier, interactionSource, state, composer, RecomposeScopeImplKt.a(3073))
                return Unit
            }
        }
    }
}
