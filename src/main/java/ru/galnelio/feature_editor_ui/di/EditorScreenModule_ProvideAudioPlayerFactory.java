/*
 * Wraps the module's audioPlayer() as a provider that keeps no instance, so every get() asks the
 * module again. The component gives this provider to the blocks UI delegate.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.player.AudioPlayer;

public final class EditorScreenModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideAudioPlayerFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayer get() {
    return proxyProvideAudioPlayer(module);
  }

  public static EditorScreenModule_ProvideAudioPlayerFactory create(EditorScreenModule module) {
    return new EditorScreenModule_ProvideAudioPlayerFactory(module);
  }

  public static AudioPlayer proxyProvideAudioPlayer(EditorScreenModule instance) {
    return Preconditions.d(instance.audioPlayer());
  }
}
