/*
 * Holds a single int constant, bindsKey, set to zero.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp;

public final class EmailSignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int bindsKey = 0;
}
