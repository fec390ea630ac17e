/*
 * Interface with one method that takes a BaseFragment so its dependencies can be set on it.
 */
package ru.galnelio.osnova.view.fragment;

public interface BaseFragment_GeneratedInjector {
  void inject(BaseFragment baseFragment);
}
