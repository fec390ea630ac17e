/*
 * Binds SubscribeActionsDelegate to SubscribeActionsDelegateImpl in the singleton component,
 * letting consumers depend on the interface while Dagger supplies the implementation.
 */
package ru.galnelio.osnova.delegate.subscribeActions;

import dagger.Binds;
import dagger.Module;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public abstract class AutoBindSubscribeActionsDelegateImplSingletonModule {
    private AutoBindSubscribeActionsDelegateImplSingletonModule() {
    }

    @Binds
    public abstract SubscribeActionsDelegate bindSubscribeActionsDelegate(SubscribeActionsDelegateImpl impl);
}
