/*
 * Binds PostShareMenuDelegate to PostShareMenuDelegateImpl in Hilt's singleton component; the
 * private constructor blocks instances, which an abstract @Binds-only module never needs.
 */
package ru.galnelio.osnova.delegate.postShareMenu;

import dagger.Binds;
import dagger.Module;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public abstract class AutoBindPostShareMenuDelegateImplSingletonModule {
    private AutoBindPostShareMenuDelegateImplSingletonModule() {
    }

    @Binds
    public abstract PostShareMenuDelegate bindPostShareMenuDelegate(PostShareMenuDelegateImpl impl);
}
