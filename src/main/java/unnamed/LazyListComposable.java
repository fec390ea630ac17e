/*
 * Captures the arguments of a lazy vertical list call so it can run again with a new Composer.
 * invoke forwards every stored field unchanged to LazyDslKt.b. Its restart flags come from a fixed
 * constant passed through updateChangedFlags, not from any value given to the constructor.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListComposable implements Function2 {
    public final Modifier modifier;
    public final LazyListState state;
    public final PaddingValues contentPadding;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment.Horizontal horizontalAlignment;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    /**
     * Passed straight through as the list's content argument and never called here.
     */
    public final Function1 content;

    /**
     * The final int parameter is not stored, so it has no effect on later invocations.
     */
    public LazyListComposable(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, FlingBehavior flingBehavior, boolean z, Function1 function1, int i) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.verticalArrangement = vertical;
        this.horizontalAlignment = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming changed flags in obj2 are never read, so every call uses this same
        // constant.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(221191);
        LazyDslKt.b(this.modifier, state, this.contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
