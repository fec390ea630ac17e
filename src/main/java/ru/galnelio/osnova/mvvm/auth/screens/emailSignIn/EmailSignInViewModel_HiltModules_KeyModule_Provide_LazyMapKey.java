/*
 * Holds a single int constant, provideKey, set to zero.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn;

public final class EmailSignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int provideKey = 0;
}
