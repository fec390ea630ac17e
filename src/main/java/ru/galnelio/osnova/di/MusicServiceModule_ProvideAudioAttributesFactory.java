/*
 * Supplies the media3 AudioAttributes from the MusicServiceModule singleton with no inputs, and
 * the player factory in this package takes it as an argument.
 */
package ru.galnelio.osnova.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MusicServiceModule_ProvideAudioAttributesFactory implements Provider {

    @Override
    public AudioAttributes get() {
        return provideAudioAttributes();
    }

    public static AudioAttributes provideAudioAttributes() {
        return Preconditions.c(MusicServiceModule.INSTANCE.provideAudioAttributes());
    }
}
