/*
 * Callback that turns a social sign-in result string into work on the fragment's
 * SignInSignUpViewModel. A non-null string is stored as the last successful social result, the
 * loading flag is set to true, and a socialAuth block holding the string and the ViewModel is
 * passed to BuildersKt.b with the IO scheduler and default start. A null string only sets loading
 * to false. Unit is returned in both cases.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import ru.galnelio.osnova.modules.auth.SocialType;

public final class SocialAuthResultHandler implements Function1 {
    public final SignInSignUpFragment $fragment;

    public SocialAuthResultHandler(SignInSignUpFragment signInSignUpFragment) {
        this.$fragment = signInSignUpFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        int stability = SignInSignUpFragment.stability;
        SignInSignUpViewModel viewModel = this.$fragment.getViewModel();
        MutableStateFlow mutableStateFlow = viewModel.loadingState;
        // A null result only clears loading; lastSdkSuccessSocial keeps whatever it held before.
        if (str != null) {
            SocialType socialType = SocialType.YANDEX;
            // Recorded before loading flips to true, so the stored result is already in place when
            // the flag changes.
            viewModel.lastSdkSuccessSocial = new SignInSignUpViewModel.LastSdkSuccessSocial(str);
            mutableStateFlow.setValue(Boolean.TRUE);
            DefaultScheduler defaultScheduler = Dispatchers.a;
            DefaultIoScheduler ioScheduler = DefaultIoScheduler.c;
            CoroutineStart start = CoroutineStart.DEFAULT;
            // The block gets the same string and ViewModel; the IO scheduler and
            // CoroutineStart.DEFAULT are passed alongside it.
            BuildersKt.b(ViewModelKt.a(viewModel), ioScheduler, start,
                    new SignInSignUpViewModel$socialAuth$$inlined$launchOnScope$default$1(str, null, viewModel));
        } else {
            mutableStateFlow.setValue(Boolean.FALSE);
        }
        return Unit.a;
    }
}
