package ru.galnelio.feature_editor_ui.delegate.editorTools;

import dagger.Binds;

@dagger.Module
public abstract class AutoBindEditorToolsDelegateImplSingletonModule
{
    private AutoBindEditorToolsDelegateImplSingletonModule() {
    }
    
    @Binds
    public abstract EditorToolsDelegate bindEditorToolsDelegate(final EditorToolsDelegateImpl impl);
}
