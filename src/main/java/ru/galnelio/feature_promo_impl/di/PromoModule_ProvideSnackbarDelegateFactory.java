/*
 * Exposes PromoModule's snackbar delegate through a static call. The promo component passes it as
 * the third constructor argument of PromoInfoViewModel.
 */
package ru.galnelio.feature_promo_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate;

public final class PromoModule_ProvideSnackbarDelegateFactory implements Factory<SnackbarDelegate> {
  public static SnackbarDelegate provideSnackbarDelegate(PromoModule instance) {
    return Preconditions.d(instance.provideSnackbarDelegate());
  }
}
