/*
 * Sets the api field of a PaymentSBPViewModel for Dagger from a QuasaviaApi provider.
 * injectMembers asks the provider for an instance on every call and hands it to the static
 * injectApi, which can also be called directly with an api the caller already holds.
 */
package ru.quasavia.sdk.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentSBPViewModel_MembersInjector implements MembersInjector<PaymentSBPViewModel> {
  private final Provider<QuasaviaApi> apiProvider;

  public PaymentSBPViewModel_MembersInjector(Provider<QuasaviaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PaymentSBPViewModel> create(
      Provider<QuasaviaApi> apiProvider) {
    return new PaymentSBPViewModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PaymentSBPViewModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PaymentSBPViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }
}
