/*
 * Injection entry point that Hilt_PlusMoreFragment casts its component to when it attaches.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore;

public interface PlusMoreFragment_GeneratedInjector {
  void inject(PlusMoreFragment fragment);
}
