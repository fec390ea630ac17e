/*
 * Builds EditQuizViewModel objects from a single provider of the quiz cross-screen repository.
 * create stores that provider, and createViewModel fetches a repository from it on each call and
 * passes it to newInstance.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz;

import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository;

public final class EditQuizViewModel_Factory {
  private final Provider<QuizCrossScreenRepository> repositoryProvider;

  private EditQuizViewModel_Factory(Provider<QuizCrossScreenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static EditQuizViewModel_Factory create(
      Provider<QuizCrossScreenRepository> repositoryProvider) {
    return new EditQuizViewModel_Factory(repositoryProvider);
  }

  public static EditQuizViewModel newInstance(QuizCrossScreenRepository repository) {
    return new EditQuizViewModel(repository);
  }

  /**
   * Calls get once per view model, so repository sharing depends on how the provider was bound.
   */
  public EditQuizViewModel createViewModel() {
    return newInstance(repositoryProvider.get());
  }
}
