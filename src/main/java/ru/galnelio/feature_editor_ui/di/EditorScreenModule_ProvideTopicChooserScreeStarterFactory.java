package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel;

/**
 * Factory for TopicChooserScreenStarter with no fields. The module and the view model factory come
 * in only through the static method.
 */
public final class EditorScreenModule_ProvideTopicChooserScreeStarterFactory implements Factory<TopicChooserScreenStarter> {
  @Override
  public TopicChooserScreenStarter get() {
    return provideTopicChooserScreenStarter(null ,null);
  }

  /**
   * Delegates to the module's topicChooserScreenStarter on each call and passes the
   * TopicChooserViewModel factory through unchanged.
   */
  public static TopicChooserScreenStarter provideTopicChooserScreenStarter(
      EditorScreenModule instance, TopicChooserViewModel.Factory topicChooserViewModelFactory) {
    return Preconditions.d(instance.topicChooserScreenStarter(topicChooserViewModelFactory));
  }
}
