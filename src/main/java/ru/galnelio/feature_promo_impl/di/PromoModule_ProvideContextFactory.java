/*
 * Exposes PromoModule's context through a static call, used when the promo component builds
 * PromoInfoViewModel.
 */
package ru.galnelio.feature_promo_impl.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoModule_ProvideContextFactory implements Factory<Context> {
  public static Context provideContext(PromoModule instance) {
    return Preconditions.d(instance.provideContext());
  }
}
