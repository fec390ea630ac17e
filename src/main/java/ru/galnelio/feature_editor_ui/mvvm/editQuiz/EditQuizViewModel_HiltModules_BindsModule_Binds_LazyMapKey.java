/*
 * Holds only one constant, KEY, fixed at zero.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz;

public final class EditQuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
