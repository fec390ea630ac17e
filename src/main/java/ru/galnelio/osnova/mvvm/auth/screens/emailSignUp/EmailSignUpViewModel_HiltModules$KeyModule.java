package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp;

import dagger.Module;
import dagger.Provides;

@Module
public final class EmailSignUpViewModel_HiltModules$KeyModule {
    /**
     * The true value enters this view model into Hilt's set of keys.
     */
    @Provides
    public static boolean provide() {
        return true;
    }

    private EmailSignUpViewModel_HiltModules$KeyModule() {
    }
}
