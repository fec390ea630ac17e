/*
 * Adapts EditorViewModel_Factory to the EditorViewModel.Factory interface: createViewModel passes
 * its three arguments unchanged to the delegate's get. create builds one adapter and returns the
 * Provider that InstanceFactory.a gives for it.
 */
package ru.galnelio.feature_editor_ui.mvvm;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EditorViewModel_Factory_Impl implements EditorViewModel.Factory {
  private final EditorViewModel_Factory delegateFactory;

  EditorViewModel_Factory_Impl(EditorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditorViewModel createViewModel(long postId, long versionId, Long draftId) {
    // The same postId, versionId and draftId go straight through, with draftId still allowed to be
    // null.
    return delegateFactory.get(postId, versionId, draftId);
  }

  public static Provider<EditorViewModel.Factory> create(EditorViewModel_Factory delegateFactory) {
    return InstanceFactory.a(new EditorViewModel_Factory_Impl(delegateFactory));
  }
}
