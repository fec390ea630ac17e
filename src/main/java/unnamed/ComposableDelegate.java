/*
 * Restartable Compose callback: it stores up to five arguments plus a changed-flags int and, when
 * invoked with a Composer and an Integer, calls one of eight composable functions chosen by the
 * variant, passing the arguments back in that function's parameter order. The five fields are
 * generic slots whose meaning depends on the variant, so one slot holds a Modifier for one variant
 * and a state object for another. The typed constructors fix the variant and fill the slots so the
 * casts in invoke match; the general constructor relies on its caller to pair variant and argument
 * types.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.contextualMenu.ContextualItemKt;
import ru.galnelio.feature_achievements.component.Achievement3DPreviewKt;
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberScreenKt;
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberState;

public final class ComposableDelegate implements Function2 {

    public final int variant;

    public final Object first;

    public final Object second;

    public final Object fourth;

    public final Object third;

    public final Object fifth;

    /**
     * Flags captured from the original call; invoke passes them through updateChangedFlags every
     * time it reruns the composable.
     */
    public final int changed;

    /**
     * Fixes variant 1 and places the modifier in first, so that invoke can hand the arguments back
     * in the order provider, tooltip, state, modifier, content.
     */
    public ComposableDelegate(PopupPositionProvider popupPositionProvider, ComposableLambdaImpl tooltip, TooltipState tooltipState, Modifier modifier, ComposableLambdaImpl content, int i) {
        this.variant = 1;
        this.second = popupPositionProvider;
        this.third = tooltip;
        this.fourth = tooltipState;
        this.first = modifier;
        this.fifth = content;
        this.changed = i;
    }

    /**
     * Fixes variant 4; the Function1 goes to fourth and the colors to fifth, which invoke reads
     * back to restore the order provider, Function0, modifier, colors, Function1.
     */
    public ComposableDelegate(PopupPositionProvider popupPositionProvider, Function0 function0, Modifier modifier, ContextMenuColors contextMenuColors, Function1 function1, int i) {
        this.variant = 4;
        this.second = popupPositionProvider;
        this.third = function0;
        this.first = modifier;
        this.fifth = contextMenuColors;
        this.fourth = function1;
        this.changed = i;
    }

    /**
     * The changed flags come before the variant in the trailing ints. The five objects go to first
     * through fifth in order with no check that their types fit the variant, so a mismatch only
     * shows up as a ClassCastException inside invoke.
     */
    public ComposableDelegate(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each branch casts the Integer argument, which throws ClassCastException for anything
        // else, then reruns its composable with the lowest flag bit set, e.g. saved flags 6 become
        // 7 before updateChangedFlags; Unit is returned in every case.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                Achievement3DPreviewKt.Achievement3DPreview((Modifier) this.first, (String) this.second, (Pair) this.third, (Function1) this.fourth, (Function1) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 1:
                ((Integer) obj2).intValue();
                BasicTooltipKt.a((PopupPositionProvider) this.second, (ComposableLambdaImpl) this.third, (TooltipState) this.fourth, (Modifier) this.first, (ComposableLambdaImpl) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 2:
                ((Integer) obj2).intValue();
                ((ComposableLambdaImpl) this.first).h(this.second, this.third, this.fourth, this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return unit;
            case 3:
                ((Integer) obj2).intValue();
                ConfirmNumberScreenKt.ConfirmNumberContent((Modifier) this.first, (ConfirmNumberState) this.second, (Function1) this.fourth, (Function0) this.third, (Function0) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 4:
                ((Integer) obj2).intValue();
                ContextMenuUiKt.d((PopupPositionProvider) this.second, (Function0) this.third, (Modifier) this.first, (ContextMenuColors) this.fifth, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 5:
                ((Integer) obj2).intValue();
                ContextualItemKt.ContextualItem((Modifier) this.first, (ComposableLambdaImpl) this.second, (ComposableLambdaImpl) this.third, (Function3) this.fourth, (Function0) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 6:
                ((Integer) obj2).intValue();
                MaterialThemeKt.a((ColorScheme) this.first, (MotionScheme) this.second, (Shapes) this.third, (Typography) this.fourth, (ComposableLambdaImpl) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            // Variant 7 and every unlisted value land here; third and fourth are passed to
            // TransitionKt.a without a cast.
            default:
                ((Integer) obj2).intValue();
                Transition transition = (Transition) this.first;
                TransitionKt.a(transition, (Transition.TransitionAnimationState) this.second, this.third, this.fourth, (FiniteAnimationSpec) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }

    /**
     * Fixes variant 3; the Function1 goes to fourth and the first Function0 to third, matching how
     * the case 3 branch reads them back into the ConfirmNumberContent argument list.
     */
    public ComposableDelegate(Modifier modifier, ConfirmNumberState confirmNumberState, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.variant = 3;
        this.first = modifier;
        this.second = confirmNumberState;
        this.fourth = function1;
        this.third = function0;
        this.fifth = function02;
        this.changed = i;
    }
}
