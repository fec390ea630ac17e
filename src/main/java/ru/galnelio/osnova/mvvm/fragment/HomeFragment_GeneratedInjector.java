/*
 * The single method through which the dependency graph fills a HomeFragment's injected members.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface HomeFragment_GeneratedInjector {
  void inject(HomeFragment fragment);
}
