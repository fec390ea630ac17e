/*
 * Builds a TopicChooserScreenStarter by handing a TopicChooserViewModel.Factory to the module's
 * topicChooserScreenStarter method. create stores the module and the provider without reading the
 * provider. get() reads it, then the static method calls the module and returns the result through
 * Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel;

/**
 * Supplies TopicChooserScreenStarter from the stored module and view model factory provider. The
 * static method serves callers that already hold both.
 */
public final class EditorScreenModule_ProvideTopicChooserScreeStarterFactory implements Factory<TopicChooserScreenStarter> {
  private final EditorScreenModule module;

  private final Provider<TopicChooserViewModel.Factory> topicChooserViewModelFactoryProvider;

  private EditorScreenModule_ProvideTopicChooserScreeStarterFactory(EditorScreenModule module,
      Provider<TopicChooserViewModel.Factory> topicChooserViewModelFactoryProvider) {
    this.module = module;
    this.topicChooserViewModelFactoryProvider = topicChooserViewModelFactoryProvider;
  }

  @Override
  public TopicChooserScreenStarter get() {
    // The view model factory is taken from the provider on each call, so it is resolved only when
    // a starter is requested, and no starter is kept here between calls.
    return provideTopicChooserScreenStarter(module, topicChooserViewModelFactoryProvider.get());
  }

  public static EditorScreenModule_ProvideTopicChooserScreeStarterFactory create(
      EditorScreenModule module,
      Provider<TopicChooserViewModel.Factory> topicChooserViewModelFactoryProvider) {
    return new EditorScreenModule_ProvideTopicChooserScreeStarterFactory(module,
        topicChooserViewModelFactoryProvider);
  }

  public static TopicChooserScreenStarter provideTopicChooserScreenStarter(
      EditorScreenModule instance, TopicChooserViewModel.Factory topicChooserViewModelFactory) {
    return Preconditions.d(instance.topicChooserScreenStarter(topicChooserViewModelFactory));
  }
}
