/*
 * Composable body for the pro-more screen, written as a Function2 that takes a composer and
 * changed flags. It reads four snapshot states from ProMoreViewModel and passes them, with four
 * callbacks, to ProMoreScreenKt.ProMoreContent. Each callback is a bound function reference to a
 * view-model method. It is rebuilt only when i(proMoreViewModel) returns true or T() returns
 * Composer.Companion.b, and is then passed to t0.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.core_common.compose.list.ImmutableList;

public final class ProMoreScreenContent implements Function2 {
    public final ProMoreViewModel viewModel;

    public ProMoreScreenContent(ProMoreViewModel proMoreViewModel) {
        this.viewModel = proMoreViewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The changed flags arrive boxed, so they are unboxed through Number.
        int changed = ((Number) changedObj).intValue();
        GapComposer gapComposer = (GapComposer) composer;
        // The screen is built only when Y returns true. Y gets bit 0 of changed and whether bits
        // 0–1 differ from 2; for example, changed = 3 gives (1, true).
        if (gapComposer.Y(changed & 1, (changed & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            ProMoreViewModel proMoreViewModel = this.viewModel;
            // The casts assume each view-model field is a SnapshotMutableStateImpl holding an
            // ImmutableList, or a String for the price. A field holding any other type would throw
            // ClassCastException.
            ImmutableList immutableList = (ImmutableList) ((SnapshotMutableStateImpl) proMoreViewModel.typeOptionStates).getValue();
            ImmutableList immutableList2 = (ImmutableList) ((SnapshotMutableStateImpl) proMoreViewModel.periodOptionStates).getValue();
            ImmutableList immutableList3 = (ImmutableList) ((SnapshotMutableStateImpl) proMoreViewModel.benefitStates).getValue();
            String str = (String) ((SnapshotMutableStateImpl) proMoreViewModel.pricePerMonthString).getValue();
            boolean typeChanged = gapComposer.i(proMoreViewModel);
            Object typeRef = gapComposer.T();
            if (typeChanged || typeRef == Composer.Companion.b) {
                // The leading 1 is the reference's arity and matches the single ProMoreType
                // parameter in the signature string. The last 0 is the flags argument.
                typeRef = new ProMoreScreenKt$ProMoreScreen$3$1$1(1, proMoreViewModel, ProMoreViewModel.class, "onTypeSelected", "onTypeSelected(Lru/galnelio/feature_subscriptions_impl/mvvm/promore/model/ProMoreType;)V", 0);
                gapComposer.t0(typeRef);
            }
            // The stored slot value is typed Object, so it is cast through KFunction to the
            // Function1 that ProMoreContent expects.
            Function1 onTypeSelected = (Function1) (KFunction) typeRef;
            boolean periodChanged = gapComposer.i(proMoreViewModel);
            Object periodRef = gapComposer.T();
            if (periodChanged || periodRef == Composer.Companion.b) {
                periodRef = new ProMoreScreenKt$ProMoreScreen$3$2$1(1, proMoreViewModel, ProMoreViewModel.class, "onPeriodSelected", "onPeriodSelected(Lru/galnelio/feature_subscriptions_impl/mvvm/promore/model/ProMorePeriod;)V", 0);
                gapComposer.t0(periodRef);
            }
            Function1 onPeriodSelected = (Function1) (KFunction) periodRef;
            boolean buyChanged = gapComposer.i(proMoreViewModel);
            Object buyRef = gapComposer.T();
            if (buyChanged || buyRef == Composer.Companion.b) {
                // Arity 0 matches the empty parameter list of onBuyButtonClicked()V. The same
                // holds for onBackClicked below.
                buyRef = new ProMoreScreenKt$ProMoreScreen$3$3$1(0, proMoreViewModel, ProMoreViewModel.class, "onBuyButtonClicked", "onBuyButtonClicked()V", 0);
                gapComposer.t0(buyRef);
            }
            Function0 onBuyButtonClicked = (Function0) (KFunction) buyRef;
            boolean backChanged = gapComposer.i(proMoreViewModel);
            Object backRef = gapComposer.T();
            if (backChanged || backRef == Composer.Companion.b) {
                backRef = new ProMoreScreenKt$ProMoreScreen$3$4$1(0, proMoreViewModel, ProMoreViewModel.class, "onBackClicked", "onBackClicked()V", 0);
                gapComposer.t0(backRef);
            }
            // The arguments keep ProMoreContent's order: three lists, the price string, the type,
            // period, buy and back callbacks, the composer, and 0 as its changed flags.
            ProMoreScreenKt.ProMoreContent(immutableList, immutableList2, immutableList3, str, onTypeSelected, onPeriodSelected, onBuyButtonClicked, (Function0) (KFunction) backRef, gapComposer, 0);
        } else {
            // When Y returns false, b0 runs instead of building the content.
            gapComposer.b0();
        }
        // Returns Unit.a as the Object result that Function2 requires.
        return Unit.a;
    }
}
