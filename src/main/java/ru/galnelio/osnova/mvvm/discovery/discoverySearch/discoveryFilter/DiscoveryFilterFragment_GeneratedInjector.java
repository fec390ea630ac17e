/*
 * Declares the entry point that supplies a DiscoveryFilterFragment's injected dependencies.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter;

public interface DiscoveryFilterFragment_GeneratedInjector {
  void injectFragment(DiscoveryFilterFragment discoveryFilterFragment);
}
