/*
 * Dagger module that adds the EmailSignUpViewModel class key, mapped to true, to Hilt's ViewModel
 * key set, so the factory accepts this class.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
public final class EmailSignUpViewModel_HiltModules$KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EmailSignUpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }

    private EmailSignUpViewModel_HiltModules$KeyModule() {
    }
}
