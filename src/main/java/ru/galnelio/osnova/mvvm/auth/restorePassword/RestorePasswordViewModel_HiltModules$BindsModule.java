/*
 * Dagger module that binds RestorePasswordViewModel as a ViewModel; its private constructor
 * prevents instances.
 */
package ru.galnelio.osnova.mvvm.auth.restorePassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RestorePasswordViewModel_HiltModules$BindsModule {
    private RestorePasswordViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel bindRestorePasswordViewModel(RestorePasswordViewModel viewModel);
}
