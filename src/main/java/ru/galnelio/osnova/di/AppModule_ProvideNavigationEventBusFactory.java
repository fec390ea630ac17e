/*
 * Creates the NavigationEventBus from a CoroutineScope through the AppModule singleton, and the
 * scope is the bus's only input.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;

public final class AppModule_ProvideNavigationEventBusFactory implements Provider {

    public static NavigationEventBus provideNavigationEventBus(CoroutineScope coroutineScope) {
        return Preconditions.c(AppModule.INSTANCE.provideNavigationEventBus(coroutineScope));
    }
}
