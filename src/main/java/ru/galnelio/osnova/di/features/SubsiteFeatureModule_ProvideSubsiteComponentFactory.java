/*
 * Creates the SubsiteComponent from an ExoPlayer instance by delegating to the module instance,
 * and throws NullPointerException if the module returns null instead of letting null into the
 * graph.
 */
package ru.galnelio.osnova.di.features;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subsite.di.SubsiteComponent;

public final class SubsiteFeatureModule_ProvideSubsiteComponentFactory implements Factory<SubsiteComponent> {
  public static SubsiteComponent provideSubsiteComponent(SubsiteFeatureModule instance,
      ExoPlayer player) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubsiteComponent(player));
  }
}
