/*
 * Compose content lambda for CompaniesFragment that renders CompaniesScreen. Each run either
 * executes the body or, when gapComposer.Y returns false, calls b0 instead. The body keeps two
 * objects in composer slots, an effect block built from the fragment and a back callback built
 * with FragmentActionDispatcher. Each is rebuilt only when i reports the fragment changed or the
 * slot value equals Composer.Companion.b. The effect goes to EffectsKt.e with Unit, then the
 * fragment's ViewModel and the back callback go to CompaniesScreen.
 */
package ru.galnelio.osnova.mvvm.companies;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.FragmentActionDispatcher;

public final class CompaniesScreenContent implements Function2 {
    public final CompaniesFragment $fragment;

    public CompaniesScreenContent(CompaniesFragment companiesFragment) {
        this.$fragment = companiesFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        GapComposer gapComposer = (GapComposer) composer;
        // Y gets changed & 1 and whether changed & 3 differs from 2; for example changed = 2 gives
        // 0 and false, while changed = 3 gives 1 and true.
        if (gapComposer.Y(changed & 1, (changed & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            Unit unit = Unit.a;
            final CompaniesFragment companiesFragment = this.$fragment;
            boolean fragmentChanged = gapComposer.i(companiesFragment);
            Object effect = gapComposer.T();
            // The value from T is reused unless the fragment changed or it equals
            // Composer.Companion.b; only then is a new block built and handed to t0.
            if (fragmentChanged || effect == Composer.Companion.b) {
                effect = new CompaniesFragment$onCreateView$1$1$1$1$1(companiesFragment, null);
                gapComposer.t0(effect);
            }
            EffectsKt.e(gapComposer, unit, (Function2) effect);
            // Read through the fragment's viewModelLazy on every run of the body.
            CompaniesViewModel viewModel = (CompaniesViewModel) companiesFragment.viewModelLazy.getValue();
            boolean fragmentChangedForBack = gapComposer.i(companiesFragment);
            Object onBack = gapComposer.T();
            // Same rebuild rule as the effect, with dispatcher case 14 bound to the fragment.
            if (fragmentChangedForBack || onBack == Composer.Companion.b) {
                onBack = new FragmentActionDispatcher(14, companiesFragment);
                gapComposer.t0(onBack);
            }
            CompaniesScreenKt.CompaniesScreen(viewModel, (Function0) onBack, gapComposer, 0);
        } else {
            // Taken when Y returns false; only b0 runs and no callbacks are built.
            gapComposer.b0();
        }
        return Unit.a;
    }
}
