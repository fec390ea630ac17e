/*
 * Hilt module installed in SingletonComponent that binds BlocksUiProviderDelegate to
 * BlocksUiProviderDelegateImpl; the private constructor stops instances being created.
 */
package ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindBlocksUiProviderDelegateImplSingletonModule {
    private AutoBindBlocksUiProviderDelegateImplSingletonModule() {
    }

    @Binds
    public abstract BlocksUiProviderDelegate bindBlocksUiProviderDelegate(BlocksUiProviderDelegateImpl impl);
}
