package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EmailSignUpViewModel_HiltModules$BindsModule {
    /**
     * Puts EmailSignUpViewModel into the ViewModel map that Hilt's factory reads.
     */
    @Binds
    public abstract ViewModel bindViewModel(EmailSignUpViewModel vm);

    private EmailSignUpViewModel_HiltModules$BindsModule() {
    }
}
