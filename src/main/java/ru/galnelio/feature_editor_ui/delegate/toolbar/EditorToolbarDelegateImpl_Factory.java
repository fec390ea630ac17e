/*
 * Builds EditorToolbarDelegateImpl objects from three providers. create stores them without
 * resolving anything. Each get call resolves the settings, avatar and topic-repository
 * dependencies in that order and hands them to newInstance, which calls the constructor.
 */
package ru.galnelio.feature_editor_ui.delegate.toolbar;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.domain_topic.TopicRepository;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider;

public final class EditorToolbarDelegateImpl_Factory implements Factory<EditorToolbarDelegateImpl> {
  private final Provider<EditorSettingsProvider> editorSettingsProvider;

  private final Provider<AvatarProvider> avatarProvider;

  /**
   * The three provider fields never change after construction, so concurrent get calls share only
   * these references.
   */
  private final Provider<TopicRepository> topicRepository;

  private EditorToolbarDelegateImpl_Factory(
      Provider<EditorSettingsProvider> editorSettingsProvider,
      Provider<AvatarProvider> avatarProvider, Provider<TopicRepository> topicRepository) {
    this.editorSettingsProvider = editorSettingsProvider;
    this.avatarProvider = avatarProvider;
    this.topicRepository = topicRepository;
  }

  @Override
  public EditorToolbarDelegateImpl get() {
    // Every get call resolves all three providers, so a failure in any one of them means no
    // toolbar delegate is created.
    return newInstance(editorSettingsProvider.get(), avatarProvider.get(), topicRepository.get());
  }

  public static EditorToolbarDelegateImpl_Factory create(
      Provider<EditorSettingsProvider> editorSettingsProvider,
      Provider<AvatarProvider> avatarProvider, Provider<TopicRepository> topicRepository) {
    return new EditorToolbarDelegateImpl_Factory(editorSettingsProvider, avatarProvider, topicRepository);
  }

  /**
   * Skips the providers entirely, so it can be called directly with ready-made objects, for
   * example fakes.
   */
  public static EditorToolbarDelegateImpl newInstance(
      EditorSettingsProvider editorSettingsProvider, AvatarProvider avatarProvider,
      TopicRepository topicRepository) {
    return new EditorToolbarDelegateImpl(editorSettingsProvider, avatarProvider, topicRepository);
  }
}
