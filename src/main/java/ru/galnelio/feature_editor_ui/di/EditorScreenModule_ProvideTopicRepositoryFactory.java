/*
 * Supplies the TopicRepository from the module's topicRepository method, passed through
 * Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_topic.TopicRepository;

public final class EditorScreenModule_ProvideTopicRepositoryFactory implements Factory<TopicRepository> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideTopicRepositoryFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public TopicRepository get() {
    // Every get() calls the module again; any sharing of one repository comes from the module, not
    // from this factory.
    return provideTopicRepository(module);
  }

  public static EditorScreenModule_ProvideTopicRepositoryFactory create(EditorScreenModule module) {
    return new EditorScreenModule_ProvideTopicRepositoryFactory(module);
  }

  public static TopicRepository provideTopicRepository(EditorScreenModule instance) {
    return Preconditions.d(instance.topicRepository());
  }
}
