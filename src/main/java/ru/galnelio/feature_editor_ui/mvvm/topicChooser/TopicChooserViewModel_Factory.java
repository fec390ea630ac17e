/*
 * Builds TopicChooserViewModel objects by mixing a caller-supplied topic id with three injected
 * values: editor settings, the topic repository and the topic-update use case. create stores the
 * three providers, and createViewModel receives the id at call time, resolves the providers and
 * forwards everything to newInstance.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser;

import dagger.internal.Provider;

import ru.galnelio.domain_topic.TopicRepository;
import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase;
import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider;

public final class TopicChooserViewModel_Factory {
  private final Provider<EditorSettingsProvider> editorSettingsProvider;

  private final Provider<TopicRepository> topicRepositoryProvider;

  private final Provider<UpdateTopicsUseCase> updateTopicsUseCaseProvider;

  private TopicChooserViewModel_Factory(Provider<EditorSettingsProvider> editorSettingsProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<UpdateTopicsUseCase> updateTopicsUseCaseProvider) {
    this.editorSettingsProvider = editorSettingsProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.updateTopicsUseCaseProvider = updateTopicsUseCaseProvider;
  }

  public static TopicChooserViewModel_Factory create(
      Provider<EditorSettingsProvider> editorSettingsProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<UpdateTopicsUseCase> updateTopicsUseCaseProvider) {
    return new TopicChooserViewModel_Factory(editorSettingsProvider, topicRepositoryProvider, updateTopicsUseCaseProvider);
  }

  /**
   * The id comes first, followed by the three injected values in the same order as the fields; the
   * id is passed through unchecked, so any long value, including zero or a negative one, reaches
   * the view model as given.
   */
  public static TopicChooserViewModel newInstance(long topicId,
      EditorSettingsProvider editorSettingsProvider, TopicRepository topicRepository,
      UpdateTopicsUseCase updateTopicsUseCase) {
    return new TopicChooserViewModel(topicId, editorSettingsProvider, topicRepository, updateTopicsUseCase);
  }

  /**
   * Only topicId varies per call; for example, createViewModel(42) builds a view model for id 42
   * with freshly resolved dependencies.
   */
  public TopicChooserViewModel createViewModel(long topicId) {
    return newInstance(topicId, editorSettingsProvider.get(), topicRepositoryProvider.get(), updateTopicsUseCaseProvider.get());
  }
}
