/*
 * Function2 taking a Composer and an int that re-calls AsyncImageKt.a with the captured image
 * state, modifier, transform and state callbacks, alignment, content scale and quality. Before the
 * call it passes the captured changed and default masks through updateChangedFlags, so the
 * invocation gets adjusted flags rather than the raw ones it was built with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageLambda implements Function2 {
    public final AsyncImageState state;
    public final Modifier modifier;
    public final Function1 transform;
    public final Function1 onState;
    public final Alignment alignment;
    public final ContentScale contentScale;
    /**
     * Passed straight through as the int quality argument of AsyncImageKt.a.
     */
    public final int quality;
    public final int changedFlags;
    public final int defaultFlags;

    public AsyncImageLambda(AsyncImageState state, Modifier modifier, Function1 transform, Function1 onState, Alignment alignment, ContentScale contentScale, int quality, int changedFlags, int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.quality = quality;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest bit of the changed mask before updateChangedFlags adjusts it;
        // the default mask is refreshed without that extra bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        AsyncImageKt.a(this.state, this.modifier, this.transform, this.onState, this.alignment, this.contentScale, this.quality, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
