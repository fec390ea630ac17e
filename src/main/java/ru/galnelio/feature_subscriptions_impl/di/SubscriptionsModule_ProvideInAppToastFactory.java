/*
 * Static helper that returns the module's in-app toast, requested once per PlusMoreViewModel
 * built.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.osnova.toast.InAppToast;

public final class SubscriptionsModule_ProvideInAppToastFactory {
  public static InAppToast provideInAppToast(SubscriptionsModule module) {
    return Preconditions.d(module.provideInAppToast());
  }
}
