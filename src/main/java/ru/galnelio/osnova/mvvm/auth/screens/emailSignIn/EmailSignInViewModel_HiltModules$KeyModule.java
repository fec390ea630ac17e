/*
 * Dagger module whose static provider contributes a constant true binding; the private constructor
 * blocks instances.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn;

import dagger.Module;
import dagger.Provides;

@Module
public final class EmailSignInViewModel_HiltModules$KeyModule {
    @Provides
    public static boolean provide() {
        return true;
    }

    private EmailSignInViewModel_HiltModules$KeyModule() {
    }
}
