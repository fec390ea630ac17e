/*
 * Sets the api field of a PaymentTPayViewModel for Dagger from a QuasaviaApi provider.
 * injectMembers asks the provider for an instance on every call and hands it to the static
 * injectApi, which can also be called directly with an api the caller already holds.
 */
package ru.quasavia.sdk.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentTPayViewModel_MembersInjector implements MembersInjector<PaymentTPayViewModel> {
  private final Provider<QuasaviaApi> apiProvider;

  public PaymentTPayViewModel_MembersInjector(Provider<QuasaviaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PaymentTPayViewModel> create(Provider<QuasaviaApi> apiProvider
  ) {
    return new PaymentTPayViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PaymentTPayViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PaymentTPayViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }
}
