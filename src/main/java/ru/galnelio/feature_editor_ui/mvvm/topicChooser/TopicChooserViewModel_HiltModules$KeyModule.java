/*
 * Dagger module whose one static provider returns true for the topic chooser view model; the
 * private constructor blocks instantiation.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser;

import dagger.Provides;

@dagger.Module
public final class TopicChooserViewModel_HiltModules$KeyModule {

  @Provides
  public static boolean provideTopicChooserViewModel() {
    return true;
  }

  private TopicChooserViewModel_HiltModules$KeyModule() {
  }
}
