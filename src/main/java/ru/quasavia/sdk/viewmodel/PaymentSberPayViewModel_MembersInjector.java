/*
 * Sets the api field of a PaymentSberPayViewModel for Dagger from a QuasaviaApi provider.
 * injectMembers asks the provider for an instance on every call and hands it to the static
 * injectApi, which can also be called directly with an api the caller already holds.
 */
package ru.quasavia.sdk.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentSberPayViewModel_MembersInjector implements MembersInjector<PaymentSberPayViewModel> {
  private final Provider<QuasaviaApi> apiProvider;

  public PaymentSberPayViewModel_MembersInjector(Provider<QuasaviaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PaymentSberPayViewModel> create(
      Provider<QuasaviaApi> apiProvider) {
    return new PaymentSberPayViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PaymentSberPayViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PaymentSberPayViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }
}
