/*
 * Holds only one constant, KEY, likewise fixed at zero.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz;

public final class EditQuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
