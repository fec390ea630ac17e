/*
 * The single method through which the dependency graph fills a NotificationsFragment's injected
 * members.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface NotificationsFragment_GeneratedInjector {
  void inject(NotificationsFragment fragment);
}
