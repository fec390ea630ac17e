/*
 * Casts the application context to the editor provider to get its component; null if detached or
 * the cast fails.
 */
package ru.galnelio.feature_editor_ui.ktx

import androidx.fragment.app.Fragment
import ru.galnelio.feature_editor_ui.di.EditorScreenComponent
import ru.galnelio.feature_editor_ui.di.EditorScreenComponentProvider

fun Fragment.getDiComponent(): EditorScreenComponent? =
    (context?.applicationContext as? EditorScreenComponentProvider)?.getEditorScreenComponent()
