/*
 * Hilt module installed in SingletonComponent that binds EditorToolbarDelegate to
 * EditorToolbarDelegateImpl; the private constructor stops instances being created.
 */
package ru.galnelio.feature_editor_ui.delegate.toolbar;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindEditorToolbarDelegateImplSingletonModule {
    @Binds
    public abstract EditorToolbarDelegate bindEditorToolbarDelegate(EditorToolbarDelegateImpl impl);

    private AutoBindEditorToolbarDelegateImplSingletonModule() {
    }
}
