/*
 * Dagger module installed in the singleton component that binds AvatarCoverOpenerDelegate to
 * AvatarCoverOpenerDelegateImpl.
 */
package ru.galnelio.osnova.delegate.avatarCoverOpener;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindAvatarCoverOpenerDelegateImplSingletonModule {
    private AutoBindAvatarCoverOpenerDelegateImplSingletonModule() {
    }

    @Binds
    public abstract AvatarCoverOpenerDelegate bindAvatarCoverOpenerDelegate(AvatarCoverOpenerDelegateImpl impl);
}
