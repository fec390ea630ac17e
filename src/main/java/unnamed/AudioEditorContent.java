/*
 * Holds the arguments of one EditorAudioSlider call and, when invoked with a Composer, calls
 * EditorAudioKt.EditorAudioSlider again with exactly those values. The second invoke argument is
 * never read; the change flags come from the value stored at construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorAudioKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi;

public final class AudioEditorContent implements Function2 {
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final Function1 onChange;
    public final EditorBlockUi.Audio.State state;
    public final float value;
    /**
     * Change-flag bits captured when this object was built; only invoke reads them.
     */
    public final int changed;

    public AudioEditorContent(Modifier modifier, MutableInteractionSource interactionSource, float value, EditorBlockUi.Audio.State state, boolean enabled, Function1 onChange, int changed) {
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.value = value;
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Modifier modifier = this.modifier;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        float value = this.value;
        EditorBlockUi.Audio.State state = this.state;
        boolean enabled = this.enabled;
        Function1 onChange = this.onChange;
        // Bit 0 is ORed in before updateChangedFlags. In Compose's flag layout that bit forces the
        // call to run instead of being skipped. For example, a stored 6 becomes 7.
        int changed = this.changed | 1;
        // Arguments go out in the order the constructor stored them, followed by the composer
        // supplied to this invoke.
        EditorAudioKt.EditorAudioSlider(modifier, mutableInteractionSource, value, state, enabled, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
