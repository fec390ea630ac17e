/*
 * The single method through which the dependency graph fills a MainFragment's injected members.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface MainFragment_GeneratedInjector {
  void inject(MainFragment fragment);
}
