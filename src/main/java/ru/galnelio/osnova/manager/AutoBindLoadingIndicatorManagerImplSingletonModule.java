/*
 * Hilt module in the singleton component that binds LoadingIndicatorManagerImpl as the
 * implementation injected for LoadingIndicatorManager.
 */
package ru.galnelio.osnova.manager;

import dagger.Binds;

import ru.galnelio.core_common.manager.loadingIndicator.LoadingIndicatorManager;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindLoadingIndicatorManagerImplSingletonModule {
    private AutoBindLoadingIndicatorManagerImplSingletonModule() {}

    @Binds
    public abstract LoadingIndicatorManager bindLoadingIndicatorManager(LoadingIndicatorManagerImpl impl);
}
