/*
 * Declares the one call that receives a DrawerFragment for injection.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface DrawerFragment_GeneratedInjector {
  void injectDrawerFragment(DrawerFragment drawerFragment);
}
