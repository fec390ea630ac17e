/*
 * Lets Hilt_BlackListFragment inject itself by casting its component to this type.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface BlackListFragment_GeneratedInjector {
  void injectBlackListFragment(BlackListFragment blackListFragment);
}
