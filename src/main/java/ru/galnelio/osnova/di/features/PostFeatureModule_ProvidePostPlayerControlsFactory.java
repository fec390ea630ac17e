/*
 * Supplies PostPlayerControls that a PostFeatureModule builds from a MusicConnection. get() pulls
 * a connection from its provider on every call and passes it, with the stored module, to the
 * static providePostPlayerControls, which also serves callers already holding a connection.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.feature_post.view.PostPlayerControls;
import ru.galnelio.osnova.modules.music.MusicConnection;

public final class PostFeatureModule_ProvidePostPlayerControlsFactory implements Factory<PostPlayerControls> {
  private final PostFeatureModule module;

  private final Provider<MusicConnection> musicConnectionProvider;

  public PostFeatureModule_ProvidePostPlayerControlsFactory(PostFeatureModule module,
      Provider<MusicConnection> musicConnectionProvider) {
    this.module = module;
    this.musicConnectionProvider = musicConnectionProvider;
  }

  @Override
  public PostPlayerControls get() {
    return providePostPlayerControls(module, musicConnectionProvider.get());
  }

  public static PostPlayerControls providePostPlayerControls(PostFeatureModule instance,
      MusicConnection connection) {
    return Preconditions.d(instance.providePostPlayerControls(connection));
  }
}
