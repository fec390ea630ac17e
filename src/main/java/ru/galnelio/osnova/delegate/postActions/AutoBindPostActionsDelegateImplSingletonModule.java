/*
 * Registers PostActionsDelegateImpl as the PostActionsDelegate in Hilt's singleton component, so
 * anything injecting the interface receives the implementation's binding.
 */
package ru.galnelio.osnova.delegate.postActions;

import dagger.Binds;
import dagger.Module;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public abstract class AutoBindPostActionsDelegateImplSingletonModule {
    private AutoBindPostActionsDelegateImplSingletonModule() {
    }

    @Binds
    public abstract PostActionsDelegate bindPostActionsDelegate(PostActionsDelegateImpl impl);
}
