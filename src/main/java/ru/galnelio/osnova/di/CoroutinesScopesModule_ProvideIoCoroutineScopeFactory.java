/*
 * Builds the IO CoroutineScope from a CoroutineDispatcher through the CoroutinesScopesModule
 * singleton, and the dispatcher is its only input.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesScopesModule_ProvideIoCoroutineScopeFactory implements Provider {

    public static CoroutineScope provideIoCoroutineScope(CoroutineDispatcher dispatcher) {
        return Preconditions.c(CoroutinesScopesModule.INSTANCE.provideIoCoroutineScope(dispatcher));
    }
}
