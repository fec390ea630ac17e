/*
 * Holds one public int constant, bindsKey, fixed at zero.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter;

public final class DiscoveryFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
