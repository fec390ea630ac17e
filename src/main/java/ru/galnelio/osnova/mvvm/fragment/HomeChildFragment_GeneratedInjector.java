/*
 * The single method through which the dependency graph fills a HomeChildFragment's injected
 * members.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface HomeChildFragment_GeneratedInjector {
  void inject(HomeChildFragment fragment);
}
