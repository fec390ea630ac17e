/*
 * Wraps a CoroutineDispatcher into the default CoroutineScope through the CoroutinesScopesModule
 * singleton, and which dispatcher arrives depends on how the graph binds this parameter.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesScopesModule_ProvideDefaultCoroutineScopeFactory implements Provider {

    public static CoroutineScope provideDefaultCoroutineScope(
            CoroutineDispatcher dispatcher
    ) {
        return Preconditions.c(CoroutinesScopesModule.INSTANCE.provideDefaultCoroutineScope(dispatcher));
    }
}
