/*
 * Dagger module that binds ChangePasswordViewModel as a ViewModel; its private constructor
 * prevents instances.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChangePasswordViewModel_HiltModules$BindsModule {
    private ChangePasswordViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel bindChangePasswordViewModel(ChangePasswordViewModel viewModel);
}
