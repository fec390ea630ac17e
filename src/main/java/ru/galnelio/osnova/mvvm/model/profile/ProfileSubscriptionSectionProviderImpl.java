/*
 * Empty implementation of the provider interface, with an injectable no-argument constructor and
 * no state.
 */
package ru.galnelio.osnova.mvvm.model.profile;

import javax.inject.Inject;

public final class ProfileSubscriptionSectionProviderImpl implements ProfileSubscriptionSectionProvider {
  @Inject
  public ProfileSubscriptionSectionProviderImpl() {
  }
}
