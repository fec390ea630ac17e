/*
 * Stores every argument of ReactionsRow so the composable can be re-invoked later with a fresh
 * Composer as a (Composer, Integer) function. invoke passes back the modifier, long value, state
 * and item list, the four no-argument callbacks, the one-argument item callback and the flag mask
 * in constructor order, then returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_reaction.component.ReactionsRowKt;
import ru.galnelio.feature_reaction.state.ReactionsState;

public final class ReactionsRowComposable implements Function2 {
    /**
     * Unlike the other replay classes in this package, there is no defaults mask, so ReactionsRow
     * receives only the changed flags.
     */
    public final int changed;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function1 itemCallback;
    public final Function0 lastCallback;
    public final ImmutableList items;
    public final ReactionsState state;
    public final long value;
    public final Modifier modifier;

    public ReactionsRowComposable(Modifier modifier, long value, ReactionsState state, ImmutableList items, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function1 itemCallback, Function0 lastCallback, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.state = state;
        this.items = items;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.itemCallback = itemCallback;
        this.lastCallback = lastCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored, and changed is re-sent with its lowest bit set. The
        // callbacks are passed in the order they were captured, so swapping constructor arguments
        // would silently swap behaviors.
        ReactionsRowKt.ReactionsRow(this.modifier, this.value, this.state, this.items, this.firstCallback, this.secondCallback, this.thirdCallback, this.itemCallback, this.lastCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
