/*
 * Injection entry point that Hilt_ProMoreFragment casts its component to on attach.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore;

public interface ProMoreFragment_GeneratedInjector {
  void inject(ProMoreFragment fragment);
}
