/*
 * Dagger module that puts EmailSignUpViewModel into Hilt's ViewModel map, keyed lazily by its
 * class, so that Hilt's ViewModel factory can create it. The private constructor blocks instances.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public abstract class EmailSignUpViewModel_HiltModules$BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EmailSignUpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(EmailSignUpViewModel vm);

    private EmailSignUpViewModel_HiltModules$BindsModule() {
    }
}
