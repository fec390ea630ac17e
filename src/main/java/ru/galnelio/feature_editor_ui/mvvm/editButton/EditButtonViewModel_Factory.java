/*
 * Builds EditButtonViewModel objects from two injected providers. create stores the providers, and
 * each createViewModel call pulls a repository and a link-validation use case from them and passes
 * both to newInstance, which calls the view model constructor.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton;

import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository;
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase;

public final class EditButtonViewModel_Factory {
  private final Provider<ButtonCrossScreenRepository> repositoryProvider;

  private final Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider;

  /**
   * Private, so instances come only from create; it stores the providers without calling get, so
   * nothing is resolved until createViewModel runs.
   */
  private EditButtonViewModel_Factory(Provider<ButtonCrossScreenRepository> repositoryProvider,
      Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.isLinkValidUseCaseProvider = isLinkValidUseCaseProvider;
  }

  public static EditButtonViewModel_Factory create(
      Provider<ButtonCrossScreenRepository> repositoryProvider,
      Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider) {
    return new EditButtonViewModel_Factory(repositoryProvider, isLinkValidUseCaseProvider);
  }

  public static EditButtonViewModel newInstance(ButtonCrossScreenRepository repository,
      IsLinkValidUseCase isLinkValidUseCase) {
    return new EditButtonViewModel(repository, isLinkValidUseCase);
  }

  /**
   * Calls get on both providers on every call, so whether instances are reused depends on how
   * those providers were bound.
   */
  public EditButtonViewModel createViewModel() {
    return newInstance(repositoryProvider.get(), isLinkValidUseCaseProvider.get());
  }
}
