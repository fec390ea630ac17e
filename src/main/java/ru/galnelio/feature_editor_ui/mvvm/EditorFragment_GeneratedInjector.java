/*
 * Hilt_EditorFragment casts its generated component to this interface and calls inject on the
 * fragment.
 */
package ru.galnelio.feature_editor_ui.mvvm;

public interface EditorFragment_GeneratedInjector {
    void inject(EditorFragment editorFragment);
}
