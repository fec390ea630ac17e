/*
 * Dagger module that binds EmailSignInViewModel as a ViewModel; the private constructor keeps the
 * abstract holder from being instantiated.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EmailSignInViewModel_HiltModules$BindsModule {
    @Binds
    public abstract ViewModel bindViewModel(EmailSignInViewModel vm);

    private EmailSignInViewModel_HiltModules$BindsModule() {
    }
}
