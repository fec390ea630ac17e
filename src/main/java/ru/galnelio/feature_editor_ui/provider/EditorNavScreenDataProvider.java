/*
 * Interface with no members; it only names a type.
 */
package ru.galnelio.feature_editor_ui.provider;

public interface EditorNavScreenDataProvider {
}
