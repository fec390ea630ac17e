/*
 * Interface with no members; Dagger binds EditorToolsDelegateImpl to it.
 */
package ru.galnelio.feature_editor_ui.delegate.editorTools;

public interface EditorToolsDelegate
{
}
