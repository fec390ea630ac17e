/*
 * Builds the Compose tree for PlusMoreFragment at two levels using the same class. Kind 0 wraps a
 * kind 1 instance in ThemeKt.ComposeTheme. Kind 1 reads the fragment's view model and passes it,
 * with five callbacks, to PlusMoreScreenKt.PlusMoreScreen. Both kinds skip their body when the
 * composer reports nothing to redo. The callbacks are cached in composition slots and keyed on the
 * fragment instance, so they survive recomposition while the fragment stays the same.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreFragment;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreScreenKt;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreViewModel;

public final class PlusMoreFragmentContent implements Function2 {
    /**
     * 0 selects the themed outer wrapper; any other value renders the screen itself.
     */
    public final int kind;
    public final PlusMoreFragment fragment;

    public PlusMoreFragmentContent(PlusMoreFragment fragment , int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        PlusMoreFragment plusMoreFragment = this.fragment;
        Composer composer = (Composer) arg1;
        // Cast to Integer, so the second argument must be a boxed int rather than another Number
        // type.
        int intValue = (Integer) arg2;
        switch (this.kind) {
            case 0: {
                GapComposer gapComposer = (GapComposer) composer;
                // Runs when the low two flag bits differ from 2 or when skipping is not allowed;
                // otherwise skipToGroupEnd keeps the last output.
                if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // The inner lambda is created with kind 1 and remembered under a fixed key, so
                    // the theme receives the same content instance across recompositions.
                    ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1056231662, true, new PlusMoreFragmentContent(plusMoreFragment, 1), gapComposer, 54), gapComposer, 48, 1);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // The view model is read on every run of this branch and is not cached with
                    // the callbacks below.
                    PlusMoreViewModel viewModel = plusMoreFragment.getViewModel();
                    // changedInstance and rememberedValue each use the next slot in order, so the
                    // five check-and-remember pairs must keep this sequence. Moving or removing
                    // one would hand the later pairs the wrong cached callbacks.
                    boolean changed = gapComposer.changedInstance(plusMoreFragment);
                    Object remembered = gapComposer.rememberedValue();
                    // Each callback is rebuilt only when the fragment check reports a change or
                    // the value from T() equals Composer.Companion.getEmpty(). Otherwise the earlier
                    // instance is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new PlusMoreFragmentAction(plusMoreFragment, 3);
                        gapComposer.updateRememberedValue(remembered);
                    }
                    Function0 onFirstAction = (Function0) remembered;
                    boolean changed2 = gapComposer.changedInstance(plusMoreFragment);
                    Object remembered2 = gapComposer.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        // Unlike the other four callbacks, this one takes one argument and is
                        // built from CaseDispatchFunction rather than PlusMoreFragmentAction.
                        remembered2 = new CaseDispatchFunction(16, plusMoreFragment);
                        gapComposer.updateRememberedValue(remembered2);
                    }
                    Function1 downgradeToPlus = (Function1) remembered2;
                    boolean changed3 = gapComposer.changedInstance(plusMoreFragment);
                    Object remembered3 = gapComposer.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new PlusMoreFragmentAction(plusMoreFragment, 4);
                        gapComposer.updateRememberedValue(remembered3);
                    }
                    Function0 onSecondAction = (Function0) remembered3;
                    boolean changed4 = gapComposer.changedInstance(plusMoreFragment);
                    Object remembered4 = gapComposer.rememberedValue();
                    if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new PlusMoreFragmentAction(plusMoreFragment, 5);
                        gapComposer.updateRememberedValue(remembered4);
                    }
                    Function0 onThirdAction = (Function0) remembered4;
                    boolean changed5 = gapComposer.changedInstance(plusMoreFragment);
                    Object remembered5 = gapComposer.rememberedValue();
                    if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                        remembered5 = new PlusMoreFragmentAction(plusMoreFragment, 6);
                        gapComposer.updateRememberedValue(remembered5);
                    }
                    // The five callbacks are passed in the order they were remembered, with the
                    // fifth taken directly from remembered5.
                    PlusMoreScreenKt.PlusMoreScreen(viewModel, onFirstAction, downgradeToPlus, onSecondAction, onThirdAction, (Function0) remembered5, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
