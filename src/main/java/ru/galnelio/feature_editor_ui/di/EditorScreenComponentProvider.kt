/*
 * Implemented by the application object so fragments can obtain the editor component.
 */
package ru.galnelio.feature_editor_ui.di

interface EditorScreenComponentProvider {
    fun getEditorScreenComponent(): EditorScreenComponent
}
