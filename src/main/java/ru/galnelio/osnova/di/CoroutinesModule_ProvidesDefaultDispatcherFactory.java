/*
 * Supplies the default CoroutineDispatcher from the CoroutinesModule singleton with no inputs;
 * get() forwards to the static method, so both return what the module gives.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesDefaultDispatcherFactory implements Provider {

    @Override
    public CoroutineDispatcher get() {
        return provideDefaultDispatcher();
    }

    public static CoroutineDispatcher provideDefaultDispatcher() {
        return Preconditions.c(CoroutinesModule.INSTANCE.provideDefaultDispatcher());
    }
}
