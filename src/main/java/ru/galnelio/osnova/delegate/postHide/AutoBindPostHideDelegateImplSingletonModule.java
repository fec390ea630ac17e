/*
 * Maps PostHideDelegate to PostHideDelegateImpl in the singleton component; @Binds adds no scope,
 * so instance sharing follows the implementation's own binding.
 */
package ru.galnelio.osnova.delegate.postHide;

import dagger.Binds;
import dagger.Module;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public abstract class AutoBindPostHideDelegateImplSingletonModule {
    private AutoBindPostHideDelegateImplSingletonModule() {
    }

    @Binds
    public abstract PostHideDelegate bindPostHideDelegate(PostHideDelegateImpl impl);
}
