/*
 * Composable lambda with two modes, set by which constructor is used. The Modifier constructor
 * sets v to 0 and renders a list marker through ListBlockKt.renderMarker. The Function2
 * constructor sets v to 1 and calls PredictiveBackHandlerKt.a with the enabled flag and the stored
 * lambda. content holds either object, so it is typed Object and cast back in invoke.
 */
package unnamed;

import androidx.activity.compose.PredictiveBackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_post.ui.block.ListBlockKt;

public final class ListBlockLambda implements Function2 {
    public final boolean enabled;
    /**
     * Holds a Modifier when v is 0 and a Function2 otherwise; the cast in invoke depends on the
     * constructor having set v to match.
     */
    public final Object content;
    public final int changedFlags;
    public final int v;


    public ListBlockLambda(Modifier content, int changedFlags, boolean enabled, int flags) {
        this.v = 0;
        this.content = content;
        this.changedFlags = changedFlags;
        this.enabled = enabled;
    }


    public ListBlockLambda(boolean enabled, Function2 content, int changedFlags) {
        this.v = 1;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.v) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.content;
                    Composer composer = (Composer) p0;
                    // Mode 0 normalises a fixed 7 and passes the captured changedFlags separately
                    // as the first argument.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    ListBlockKt.renderMarker(this.changedFlags, changed, composer, modifier, this.enabled);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function2 onBack = (Function2) this.content;
                    Composer composer = (Composer) p0;
                    // Mode 1 sets the lowest bit on the captured mask before normalising; a
                    // captured 4 becomes 5.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    PredictiveBackHandlerKt.a(this.enabled, onBack, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
