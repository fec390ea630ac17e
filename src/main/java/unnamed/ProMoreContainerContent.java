/*
 * Holds a modifier, a composable content lambda and changed flags so that ProMoreContentContainer
 * can be composed again from a Composer callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMoreContentContainerKt;

/**
 * Kind 0 calls ProMoreContentContainer again with the captured modifier and content; any other kind
 * does nothing.
 */
public final class ProMoreContainerContent implements Function2 {
    /**
     * Only 0 leads to a call, although the constructor accepts any value.
     */
    public final int kind;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    /**
     * Gets its lowest bit set before normalising; for example, 0 becomes 1 and 4 becomes 5.
     */
    public final int changed;

    public ProMoreContainerContent(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        switch(kind){
            case 0: {
                ProMoreContentContainerKt.ProMoreContentContainer(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
