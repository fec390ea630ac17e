/*
 * Holds one public int constant, provideKey, fixed at zero.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter;

public final class DiscoveryFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
