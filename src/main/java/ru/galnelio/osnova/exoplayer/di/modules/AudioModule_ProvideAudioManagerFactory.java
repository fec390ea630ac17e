/*
 * Gets the AudioManager from the shared AudioModule.INSTANCE rather than from a passed module,
 * gives it the application context, and returns the result through Preconditions.c.
 */
package ru.galnelio.osnova.exoplayer.di.modules;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AudioModule_ProvideAudioManagerFactory implements Provider {
  public static AudioManager provideAudioManager(Context applicationContext) {
    return Preconditions.c(AudioModule.INSTANCE.provideAudioManager(applicationContext));
  }
}
