/*
 * Dagger module with one abstract @Binds method that exposes TopicChooserViewModel.Factory as
 * Object. The private constructor keeps the class from being instantiated.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser;

import dagger.Binds;

@dagger.Module
public abstract class TopicChooserViewModel_HiltModules$BindsModule {

  @Binds
  public abstract Object bindTopicChooserViewModel_AssistedFactory(TopicChooserViewModel.Factory factory);

  private TopicChooserViewModel_HiltModules$BindsModule() {
  }
}
