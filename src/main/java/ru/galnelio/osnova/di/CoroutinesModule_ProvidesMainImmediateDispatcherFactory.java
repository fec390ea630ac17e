/*
 * Supplies the main-immediate CoroutineDispatcher from the CoroutinesModule singleton with no
 * inputs, and get() and the static method return the same module result.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesMainImmediateDispatcherFactory implements Provider {

    @Override
    public CoroutineDispatcher get() {
        return provideMainImmediateDispatcher();
    }

    public static CoroutineDispatcher provideMainImmediateDispatcher() {
        return Preconditions.c(CoroutinesModule.INSTANCE.provideMainImmediateDispatcher());
    }
}
