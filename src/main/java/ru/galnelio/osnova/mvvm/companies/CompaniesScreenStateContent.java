/*
 * Compose content lambda that draws CompaniesContent from the current UiState and three ViewModel
 * callbacks. Fields come from the constructor, and the state is read on each run that passes
 * gapComposer.Y. Each callback is a function reference to a CompaniesViewModel method, kept in a
 * composer slot and rebuilt only when i reports the ViewModel changed or the slot value equals
 * Composer.Companion.b. The state, the back callback and the three references then go to
 * CompaniesContent; when Y returns false, b0 runs instead.
 */
package ru.galnelio.osnova.mvvm.companies;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class CompaniesScreenStateContent implements Function2 {
    public final Function0 $onBack;
    public final CompaniesViewModel $viewModel;
    /**
     * Typed as State although the constructor receives a MutableState, so this lambda only reads
     * it.
     */
    public final State $uiState;

    public CompaniesScreenStateContent(Function0 function0, CompaniesViewModel companiesViewModel, MutableState mutableState) {
        this.$onBack = function0;
        this.$viewModel = companiesViewModel;
        this.$uiState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.Y(changed & 1, (changed & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            // Read on every run of the body, so each call passes the current value to
            // CompaniesContent.
            CompaniesViewModel.UiState uiState = (CompaniesViewModel.UiState) this.$uiState.getValue();
            CompaniesViewModel companiesViewModel = this.$viewModel;
            boolean viewModelChanged = gapComposer.i(companiesViewModel);
            Object categoryCallback = gapComposer.T();
            // Compared with each slot value; a match forces that reference to be built.
            Object empty = Composer.Companion.b;
            if (viewModelChanged || categoryCallback == empty) {
                // Reference to onCategorySelected bound to this ViewModel; its descriptor
                // (Ljava/lang/String;)V means it takes one String and returns nothing.
                CompaniesScreenKt$CompaniesScreen$1$1$1 categoryReference = new CompaniesScreenKt$CompaniesScreen$1$1$1(1, companiesViewModel, CompaniesViewModel.class, "onCategorySelected", "onCategorySelected(Ljava/lang/String;)V", 0);
                gapComposer.t0(categoryReference);
                categoryCallback = categoryReference;
            }
            KFunction kFunction = (KFunction) categoryCallback;
            boolean viewModelChanged2 = gapComposer.i(companiesViewModel);
            Object companyCallback = gapComposer.T();
            if (viewModelChanged2 || companyCallback == empty) {
                // Same rule for onCompanyClicked; the descriptor (J)V means it takes one long.
                CompaniesScreenKt$CompaniesScreen$1$2$1 companyReference = new CompaniesScreenKt$CompaniesScreen$1$2$1(1, companiesViewModel, CompaniesViewModel.class, "onCompanyClicked", "onCompanyClicked(J)V", 0);
                gapComposer.t0(companyReference);
                companyCallback = companyReference;
            }
            KFunction kFunction2 = (KFunction) companyCallback;
            boolean viewModelChanged3 = gapComposer.i(companiesViewModel);
            Object subscribeCallback = gapComposer.T();
            if (viewModelChanged3 || subscribeCallback == empty) {
                // Same rule for onSubscribeClicked, which also takes one long.
                CompaniesScreenKt$CompaniesScreen$1$3$1 subscribeReference = new CompaniesScreenKt$CompaniesScreen$1$3$1(1, companiesViewModel, CompaniesViewModel.class, "onSubscribeClicked", "onSubscribeClicked(J)V", 0);
                gapComposer.t0(subscribeReference);
                subscribeCallback = subscribeReference;
            }
            // The casts to Function1 only succeed if the reference classes implement it; the
            // arguments are the state, back, category, company and subscribe callbacks, in that
            // order.
            CompaniesScreenKt.CompaniesContent(uiState, this.$onBack, (Function1) kFunction, (Function1) kFunction2, (Function1) ((KFunction) subscribeCallback), gapComposer, 0);
        } else {
            // Taken when Y returns false: no state is read and no references are built.
            gapComposer.b0();
        }
        return Unit.a;
    }
}
