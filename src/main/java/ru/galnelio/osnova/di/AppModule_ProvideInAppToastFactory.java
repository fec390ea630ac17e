/*
 * Creates the InAppToast from a CoroutineScope through the AppModule singleton, and the caller's
 * graph decides which scope is passed.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.osnova.toast.InAppToast;

public final class AppModule_ProvideInAppToastFactory implements Provider {

    public static InAppToast provideInAppToast(CoroutineScope coroutineScope) {
        return Preconditions.c(AppModule.INSTANCE.provideInAppToast(coroutineScope));
    }
}
