/*
 * Exposes the module's avatarProvider() to the toolbar, blocks UI and edit-person wiring. Nothing
 * is cached here, so each get() makes a new module call and returns its result after
 * Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_avatar.provider.AvatarProvider;

public final class EditorScreenModule_ProvideAvatarProviderFactory implements Factory<AvatarProvider> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideAvatarProviderFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public AvatarProvider get() {
    return proxyProvideAvatarProvider(module);
  }

  public static EditorScreenModule_ProvideAvatarProviderFactory create(EditorScreenModule module) {
    return new EditorScreenModule_ProvideAvatarProviderFactory(module);
  }

  public static AvatarProvider proxyProvideAvatarProvider(EditorScreenModule instance) {
    return Preconditions.d(instance.avatarProvider());
  }
}
