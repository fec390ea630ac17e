package ru.galnelio.osnova.delegate.subscribeActions;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AutoBindSubscribeActionsDelegateImplSingletonModule {
    private AutoBindSubscribeActionsDelegateImplSingletonModule() {
    }

    @Binds
    public abstract SubscribeActionsDelegate bindSubscribeActionsDelegate(SubscribeActionsDelegateImpl impl);
}
