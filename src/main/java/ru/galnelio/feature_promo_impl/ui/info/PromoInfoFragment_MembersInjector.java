/*
 * Static setter that stores the given PromoInfoViewModel in the fragment's viewModel field exactly
 * as passed, including null.
 */
package ru.galnelio.feature_promo_impl.ui.info;

import dagger.MembersInjector;

public final class PromoInfoFragment_MembersInjector implements MembersInjector<PromoInfoFragment> {
  public static void injectViewModel(PromoInfoFragment instance, PromoInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
