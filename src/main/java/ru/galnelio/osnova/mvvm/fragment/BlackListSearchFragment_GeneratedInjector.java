/*
 * Lets Hilt_BlackListSearchFragment inject itself by casting its component to this type.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface BlackListSearchFragment_GeneratedInjector {
  void injectBlackListSearchFragment(BlackListSearchFragment blackListSearchFragment);
}
