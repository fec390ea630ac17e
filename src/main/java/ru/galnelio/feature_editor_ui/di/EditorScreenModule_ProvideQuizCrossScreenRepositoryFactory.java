/*
 * Supplies the QuizCrossScreenRepository built by the module's quizCrossScreenRepository method,
 * passed through Preconditions.d. No instance is kept here; get() calls the module every time, so
 * sharing one repository across screens depends on the module.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository;

public final class EditorScreenModule_ProvideQuizCrossScreenRepositoryFactory implements Factory<QuizCrossScreenRepository> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideQuizCrossScreenRepositoryFactory(
      EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public QuizCrossScreenRepository get() {
    return provideQuizCrossScreenRepository(module);
  }

  /**
   * Takes only the module; quizCrossScreenRepository has no parameters.
   */
  public static EditorScreenModule_ProvideQuizCrossScreenRepositoryFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideQuizCrossScreenRepositoryFactory(module);
  }

  public static QuizCrossScreenRepository provideQuizCrossScreenRepository(
      EditorScreenModule instance) {
    return Preconditions.d(instance.quizCrossScreenRepository());
  }
}
