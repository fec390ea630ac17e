/*
 * Declares the one call that receives a DiscoveryFragment for injection.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface DiscoveryFragment_GeneratedInjector {
  void injectDiscoveryFragment(DiscoveryFragment discoveryFragment);
}
