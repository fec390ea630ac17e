/*
 * Creates the SnackbarDelegate from an Android Context through the DelegateProvidesModule
 * singleton, with the Context as its sole dependency.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate;

public final class DelegateProvidesModule_ProvideSnackbarDelegateFactory implements Provider {

    public static SnackbarDelegate provideSnackbarDelegate(Context context) {
        return Preconditions.c(DelegateProvidesModule.INSTANCE.provideSnackbarDelegate(context));
    }
}
