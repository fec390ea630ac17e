/*
 * Replays one of two item-list composables. It holds a Modifier and an ImmutableList and, when
 * invoked with a Composer, calls GraphContentKt.GraphItems for type 0 or
 * PlusBenefitItemKt.PlusBenefitItems for any other type. Both paths pass
 * RecomposeScopeImplKt.updateChangedFlags(1) as the mask, and the caller's boxed changed argument
 * is only unboxed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_statistics.mvvm.components.GraphContentKt;
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemKt;

public final class ComposableModifierContent implements Function2 {
    public final int type;
    public final Modifier modifier;
    public final ImmutableList items;

    /**
     * Any type other than 0 selects PlusBenefitItems, so types 1 and 2 behave alike.
     */
    public ComposableModifierContent(Modifier modifier, ImmutableList immutableList, int flags, int type) {
        this.type = type;
        this.modifier = modifier;
        this.items = immutableList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0: {
                // The cast requires the changed argument to be a Number, or it throws
                // ClassCastException; its value is then replaced by the fixed mask below.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                GraphContentKt.GraphItems(this.modifier, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PlusBenefitItemKt.PlusBenefitItems(this.modifier, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PlusBenefitItemKt.PlusBenefitItems(this.modifier, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
