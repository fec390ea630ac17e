/*
 * Dagger provider for the IO dispatcher: get() and the static provideIoDispatcher both read
 * CoroutinesModule.INSTANCE.provideIoDispatcher(), pass the result through Preconditions.b, and
 * return it.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesIoDispatcherFactory implements Provider {
    public static CoroutineDispatcher provideIoDispatcher() {
        CoroutineDispatcher provideIoDispatcher = CoroutinesModule.INSTANCE.provideIoDispatcher();
        Preconditions.b(provideIoDispatcher);
        return provideIoDispatcher;
    }

    @Override
    public final Object get() {
        return provideIoDispatcher();
    }
}
