/*
 * Holds a single public constant, KEY, whose value is 0.
 */
package ru.galnelio.feature_editor_ui.mvvm;

public final class EditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
