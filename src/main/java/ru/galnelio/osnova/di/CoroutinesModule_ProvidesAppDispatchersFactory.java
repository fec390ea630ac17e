package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.osnova.coroutines.AppDispatchers;

public final class CoroutinesModule_ProvidesAppDispatchersFactory implements Provider {

    /**
     * All four dispatchers share one type, so the compiler cannot catch a reordering. The module
     * takes them in the order default, io, main, main-immediate.
     */
    public static AppDispatchers provideAppDispatchers(CoroutineDispatcher defaultDispatcher,
                                                       CoroutineDispatcher mainDispatcher,
                                                       CoroutineDispatcher mainImmediateDispatcher,
                                                       CoroutineDispatcher ioDispatcher) {
        return Preconditions.c(CoroutinesModule.INSTANCE.provideAppDispatchers(defaultDispatcher, ioDispatcher, mainDispatcher, mainImmediateDispatcher));
    }
}
