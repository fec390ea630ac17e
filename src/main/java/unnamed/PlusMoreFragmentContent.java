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

/**
 * Kind 0 wraps the screen in ComposeTheme and hands it a kind 1 instance of this class as content.
 * Kind 1 builds PlusMoreScreen from the fragment's view model and five callbacks.
 */
public final class PlusMoreFragmentContent implements Function2 {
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
        // The second argument is cast to Integer, so any other type throws here.
        int intValue = (Integer) arg2;
        switch (this.kind) {
            case 0: {
                GapComposer gapComposer = (GapComposer) composer;
                // Bit 0 of intValue goes in directly, and the second argument is true unless the
                // low two bits equal 2. For example, 2 gives false and 3 gives true.
                if (gapComposer.Y(intValue & 1, (intValue & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposerKt.a;
                    // The kind 1 instance carries the same fragment, so both levels act on one
                    // fragment.
                    ThemeKt.ComposeTheme(null, ComposableLambdaKt.b(-1056231662, new PlusMoreFragmentContent(plusMoreFragment, 1), gapComposer), gapComposer, 48, 1);
                } else {
                    gapComposer.b0();
                }
                return Unit.a;
            }
            default: {
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.Y(intValue & 1, (intValue & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposerKt.a;
                    PlusMoreViewModel viewModel = plusMoreFragment.getViewModel();
                    boolean changed = gapComposer.i(plusMoreFragment);
                    Object remembered = gapComposer.T();
                    // Each callback is rebuilt only when the fragment check reports a change or
                    // the value from T() equals Composer.Companion.b. Otherwise the earlier
                    // instance is reused.
                    if (changed || remembered == Composer.Companion.b) {
                        remembered = new PlusMoreFragmentAction(plusMoreFragment, 3);
                        gapComposer.t0(remembered);
                    }
                    Function0 onFirstAction = (Function0) remembered;
                    boolean changed2 = gapComposer.i(plusMoreFragment);
                    Object remembered2 = gapComposer.T();
                    if (changed2 || remembered2 == Composer.Companion.b) {
                        remembered2 = new CaseDispatchFunction(16, plusMoreFragment);
                        gapComposer.t0(remembered2);
                    }
                    Function1 downgradeToPlus = (Function1) remembered2;
                    boolean changed3 = gapComposer.i(plusMoreFragment);
                    Object remembered3 = gapComposer.T();
                    if (changed3 || remembered3 == Composer.Companion.b) {
                        remembered3 = new PlusMoreFragmentAction(plusMoreFragment, 4);
                        gapComposer.t0(remembered3);
                    }
                    Function0 onSecondAction = (Function0) remembered3;
                    boolean changed4 = gapComposer.i(plusMoreFragment);
                    Object remembered4 = gapComposer.T();
                    if (changed4 || remembered4 == Composer.Companion.b) {
                        remembered4 = new PlusMoreFragmentAction(plusMoreFragment, 5);
                        gapComposer.t0(remembered4);
                    }
                    Function0 onThirdAction = (Function0) remembered4;
                    boolean changed5 = gapComposer.i(plusMoreFragment);
                    Object remembered5 = gapComposer.T();
                    if (changed5 || remembered5 == Composer.Companion.b) {
                        remembered5 = new PlusMoreFragmentAction(plusMoreFragment, 6);
                        gapComposer.t0(remembered5);
                    }
                    // Argument order: onFirstAction (action 3), downgradeToPlus (dispatch 16),
                    // onSecondAction (action 4), onThirdAction (action 5), then the action 6
                    // callback.
                    PlusMoreScreenKt.PlusMoreScreen(viewModel, onFirstAction, downgradeToPlus, onSecondAction, onThirdAction, (Function0) remembered5, gapComposer, 0);
                } else {
                    gapComposer.b0();
                }
                return Unit.a;
            }
        }
    }
}
