/*
 * Builds the main CoroutineScope from a CoroutineDispatcher through the CoroutinesScopesModule
 * singleton and returns the module's result after Preconditions.c.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesScopesModule_ProvideMainCoroutineScopeFactory implements Provider {

    public static CoroutineScope provideMainCoroutineScope(CoroutineDispatcher dispatcher) {
        return Preconditions.c(CoroutinesScopesModule.INSTANCE.provideMainCoroutineScope(dispatcher));
    }
}
