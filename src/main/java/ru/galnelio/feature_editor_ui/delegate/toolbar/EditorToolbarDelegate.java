/*
 * Empty interface with no methods; the singleton module binds EditorToolbarDelegateImpl to it.
 */
package ru.galnelio.feature_editor_ui.delegate.toolbar;

public interface EditorToolbarDelegate {
}
