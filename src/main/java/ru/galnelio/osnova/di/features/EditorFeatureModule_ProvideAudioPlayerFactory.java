/*
 * Supplies an AudioPlayer that an EditorFeatureModule builds from a MusicConnection. get() takes a
 * connection from its provider on every call and hands it, with the stored module, to the static
 * provideAudioPlayer; the static form serves callers that already hold a connection.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.feature_editor_ui.player.AudioPlayer;
import ru.galnelio.osnova.modules.music.MusicConnection;

public final class EditorFeatureModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final EditorFeatureModule module;

  private final Provider<MusicConnection> musicConnectionProvider;

  public EditorFeatureModule_ProvideAudioPlayerFactory(EditorFeatureModule module,
      Provider<MusicConnection> musicConnectionProvider) {
    this.module = module;
    this.musicConnectionProvider = musicConnectionProvider;
  }

  @Override
  public AudioPlayer get() {
    return provideAudioPlayer(module, musicConnectionProvider.get());
  }

  public static AudioPlayer provideAudioPlayer(EditorFeatureModule instance,
      MusicConnection connection) {
    return Preconditions.d(instance.provideAudioPlayer(connection));
  }
}
