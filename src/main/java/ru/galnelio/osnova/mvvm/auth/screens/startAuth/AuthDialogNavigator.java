/*
 * Callback that navigates from one SignInSignUpFragment to the simple auth dialog each time it is
 * invoked.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.ktx.NavigationKt;

public final class AuthDialogNavigator implements Function0 {
    /**
     * Set once in the constructor and used on every invoke as the fragment to navigate from.
     */
    public final SignInSignUpFragment $fragment;

    public AuthDialogNavigator(SignInSignUpFragment signInSignUpFragment) {
        this.$fragment = signInSignUpFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int stability = SignInSignUpFragment.stability;
        // Each call builds a new action object, so no navigation state is kept between
        // invocations.
        NavigationKt.navigateTo(FragmentKt.a(this.$fragment), new SignInSignUpFragmentDirections.ActionSignInSignUpFragmentToAuthSimpleDialog());
        return Unit.a;
    }
}
