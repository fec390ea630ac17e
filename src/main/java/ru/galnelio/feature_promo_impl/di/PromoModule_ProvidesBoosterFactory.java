/*
 * Exposes PromoModule's providesBooster result as provideBooster, the second argument the promo
 * component passes to PromoInfoViewModel.
 */
package ru.galnelio.feature_promo_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_promo.Booster;

public final class PromoModule_ProvidesBoosterFactory implements Factory<Booster> {
  public static Booster provideBooster(PromoModule instance) {
    return Preconditions.d(instance.providesBooster());
  }
}
