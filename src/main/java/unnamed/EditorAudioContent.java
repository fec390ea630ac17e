/*
 * Captures every argument of the editor's audio block composable so the Compose runtime can call
 * it again when its scope restarts. invoke replays the stored values with the supplied Composer
 * and a restart mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorAudioKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi;

public final class EditorAudioContent implements Function2 {
    public final Modifier modifier;
    public final EditorBlockUi.Audio.State state;
    public final EditorBlockUi.Audio.Speed speed;
    public final float progress;
    public final int duration;
    public final boolean enabled;
    public final Function0 onPlayClick;
    public final Function0 onSpeedClick;
    public final Function1 onSeek;
    public final Function0 onDeleteClick;
    /**
     * changed is the caller's original mask. invoke derives the restart bits from it rather than
     * from the value passed to invoke.
     */
    public final int changed;

    public EditorAudioContent(Modifier modifier, EditorBlockUi.Audio.State state, EditorBlockUi.Audio.Speed speed, float progress, int duration, boolean enabled, Function0 onPlayClick, Function0 onSpeedClick, Function1 onSeek, Function0 onDeleteClick, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.speed = speed;
        this.progress = progress;
        this.duration = duration;
        this.enabled = enabled;
        this.onPlayClick = onPlayClick;
        this.onSpeedClick = onSpeedClick;
        this.onSeek = onSeek;
        this.onDeleteClick = onDeleteClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 before updateChangedFlags makes the replayed call run its body instead of
        // skipping. For example, a captured mask of 6 becomes 7 before the update.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EditorAudioKt.EditorAudioBlock(this.modifier, this.state, this.speed, this.progress, this.duration, this.enabled, this.onPlayClick, this.onSpeedClick, this.onSeek, this.onDeleteClick, composer, flags);
        return Unit.INSTANCE;
    }
}
