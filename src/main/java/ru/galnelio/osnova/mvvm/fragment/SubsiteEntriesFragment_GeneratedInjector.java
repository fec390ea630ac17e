/*
 * The single method through which the dependency graph fills a SubsiteEntriesFragment's injected
 * members.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface SubsiteEntriesFragment_GeneratedInjector {
  void inject(SubsiteEntriesFragment fragment);
}
