/*
 * Replays a media composable later with a Composer: kinds 0 and 1 both call mediaLabel, and kind 2
 * and any other value call mediaPlayButton, each with the stored modifier and state. The changed
 * flags are always built from the constant 1, not from anything passed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.media.MediaLabelKt;
import ru.galnelio.core_common.compose.media.MediaPlayButtonKt;
import ru.galnelio.core_common.compose.media.MediaTypeState;

public final class MediaContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final MediaTypeState state;

    /**
     * The third int is accepted but not stored; only i2 is kept, as kind.
     */
    public MediaContentLambda(Modifier modifier, MediaTypeState mediaTypeState, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.state = mediaTypeState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MediaTypeState mediaTypeState = (MediaTypeState) this.state;
        Modifier modifier = this.modifier;
        // Kinds 0 and 1, and likewise 2 and default, run identical code, so choosing between
        // paired kinds changes nothing at call time.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaLabelKt.mediaLabel(modifier, mediaTypeState, composer, a);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaLabelKt.mediaLabel(modifier, mediaTypeState, composer2, a2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaPlayButtonKt.mediaPlayButton(modifier, mediaTypeState, composer3, a3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a4 = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaPlayButtonKt.mediaPlayButton(modifier, mediaTypeState, composer4, a4);
                return Unit.INSTANCE;
        }
    }
}
