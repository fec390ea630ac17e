/*
 * Dagger module installed in the singleton component that binds AvatarCoverMenuDelegate to
 * AvatarCoverMenuDelegateImpl.
 */
package ru.galnelio.osnova.delegate.avatarCoverPopoverMenu;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindAvatarCoverMenuDelegateImplSingletonModule {
    private AutoBindAvatarCoverMenuDelegateImplSingletonModule() {
    }

    @Binds
    public abstract AvatarCoverMenuDelegate bindAvatarCoverMenuDelegate(AvatarCoverMenuDelegateImpl impl);
}
