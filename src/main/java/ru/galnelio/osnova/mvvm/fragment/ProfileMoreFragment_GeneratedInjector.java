/*
 * The single method through which the dependency graph fills a ProfileMoreFragment's injected
 * members.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface ProfileMoreFragment_GeneratedInjector {
  void inject(ProfileMoreFragment fragment);
}
