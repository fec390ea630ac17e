/*
 * Adapts TopicChooserViewModel_Factory to the TopicChooserViewModel.Factory interface, forwarding
 * the runtime topic id. asProvider exposes one adapter as a Dagger Provider.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class TopicChooserViewModel_Factory_Impl implements TopicChooserViewModel.Factory {
  private final TopicChooserViewModel_Factory delegateFactory;

  TopicChooserViewModel_Factory_Impl(TopicChooserViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TopicChooserViewModel create(long topicId) {
    return delegateFactory.createViewModel(topicId);
  }

  public static Provider<TopicChooserViewModel.Factory> asProvider(
      TopicChooserViewModel_Factory delegateFactory) {
    // Builds one adapter around the given delegate and passes it to InstanceFactory.a, whose
    // result is returned.
    return InstanceFactory.a(new TopicChooserViewModel_Factory_Impl(delegateFactory));
  }
}
