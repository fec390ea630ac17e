/*
 * Sets the api field of a PaymentActivity for Dagger from a QuasaviaApi provider. injectMembers
 * asks the provider for an instance on every call and hands it to the static injectApi, which can
 * also be called directly with an api already at hand.
 */
package ru.quasavia.sdk.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<QuasaviaApi> apiProvider;

  public PaymentActivity_MembersInjector(Provider<QuasaviaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<QuasaviaApi> apiProvider) {
    return new PaymentActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PaymentActivity instance, QuasaviaApi api) {
    instance.api = api;
  }
}
