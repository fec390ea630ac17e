package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel;

/**
 * Factory for EditQuizScreenStarter that stores neither the module nor the view model factory.
 * Callers that hold both use the static method below.
 */
public final class EditorScreenModule_ProvideEditQuizScreeStarterFactory implements Factory<EditQuizScreenStarter> {
  @Override
  public EditQuizScreenStarter get() {
    return provideEditQuizScreenStarter(null ,null);
  }

  /**
   * Each call asks the module's editQuizScreenStarter for a starter and passes the view model
   * factory through unchanged.
   */
  public static EditQuizScreenStarter provideEditQuizScreenStarter(EditorScreenModule instance,
      EditQuizViewModel.Factory editQuizViewModelFactory) {
    return Preconditions.d(instance.editQuizScreenStarter(editQuizViewModelFactory));
  }
}
