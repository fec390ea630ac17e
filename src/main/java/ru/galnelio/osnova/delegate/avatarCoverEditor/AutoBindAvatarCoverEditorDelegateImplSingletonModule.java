/*
 * Dagger module installed in the singleton component that binds AvatarCoverEditorDelegate to
 * AvatarCoverEditorDelegateImpl.
 */
package ru.galnelio.osnova.delegate.avatarCoverEditor;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindAvatarCoverEditorDelegateImplSingletonModule {
    /**
     * Private because Dagger reads only the abstract binding.
     */
    private AutoBindAvatarCoverEditorDelegateImplSingletonModule() {
    }

    @Binds
    public abstract AvatarCoverEditorDelegate bindAvatarCoverEditorDelegate(AvatarCoverEditorDelegateImpl impl);
}
