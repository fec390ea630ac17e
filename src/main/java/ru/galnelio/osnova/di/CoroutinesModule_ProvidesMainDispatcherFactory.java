/*
 * Supplies the main CoroutineDispatcher from the CoroutinesModule singleton with no inputs, and
 * the instance get() simply calls the static provider.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesMainDispatcherFactory implements Provider {

    @Override
    public CoroutineDispatcher get() {
        return provideMainDispatcher();
    }

    public static CoroutineDispatcher provideMainDispatcher() {
        return Preconditions.c(CoroutinesModule.INSTANCE.provideMainDispatcher());
    }
}
