/*
 * Hilt module in SingletonComponent so injecting EditorToolsDelegate yields
 * EditorToolsDelegateImpl; Dagger implements the abstract binding.
 */
package ru.galnelio.feature_editor_ui.delegate.editorTools;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindEditorToolsDelegateImplSingletonModule
{
    private AutoBindEditorToolsDelegateImplSingletonModule() {
    }
    
    @Binds
    public abstract EditorToolsDelegate bindEditorToolsDelegate(final EditorToolsDelegateImpl impl);
}
