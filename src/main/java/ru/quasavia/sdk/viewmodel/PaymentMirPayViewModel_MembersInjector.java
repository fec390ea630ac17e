/*
 * Sets the api field of a PaymentMirPayViewModel for Dagger from a QuasaviaApi provider.
 * injectMembers asks the provider for an instance on every call and hands it to the static
 * injectApi, which can also be called directly with an api the caller already holds.
 */
package ru.quasavia.sdk.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentMirPayViewModel_MembersInjector implements MembersInjector<PaymentMirPayViewModel> {
  private final Provider<QuasaviaApi> apiProvider;

  public PaymentMirPayViewModel_MembersInjector(Provider<QuasaviaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PaymentMirPayViewModel> create(
      Provider<QuasaviaApi> apiProvider) {
    return new PaymentMirPayViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PaymentMirPayViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PaymentMirPayViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }
}
