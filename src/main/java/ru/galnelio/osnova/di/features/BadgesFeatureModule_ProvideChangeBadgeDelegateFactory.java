/*
 * Builds the BadgesDelegate from three badge use cases and BadgeSettings by delegating to the
 * module instance passed in. The method is named for changing a badge, but it returns the general
 * BadgesDelegate type and takes the list, change and single-badge use cases together.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_badges.delegate.BadgesDelegate;
import ru.galnelio.feature_badges_impl.BadgeSettings;
import ru.galnelio.feature_badges_impl.usecase.ChangeBadgeUseCase;
import ru.galnelio.feature_badges_impl.usecase.GetBadgeUseCase;
import ru.galnelio.feature_badges_impl.usecase.GetBadgesUseCase;

public final class BadgesFeatureModule_ProvideChangeBadgeDelegateFactory implements Provider<BadgesDelegate> {
  /**
   * Parameter order is: list use case, change use case, single-badge use case, then settings. The
   * module call follows the same order.
   */
  public static BadgesDelegate provideChangeBadgeDelegate(BadgesFeatureModule instance,
      GetBadgesUseCase getBadgesUseCase, ChangeBadgeUseCase changeBadgeUseCase,
      GetBadgeUseCase getBadgeUseCase, BadgeSettings badgeSettings) {
    return Preconditions.c(instance.provideChangeBadgeDelegate(getBadgesUseCase, changeBadgeUseCase, getBadgeUseCase, badgeSettings));
  }
}
