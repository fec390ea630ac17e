/*
 * Holds one compile-time int constant, mapKeyIndex, fixed at zero.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

public final class DiscoverySearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyIndex = 0;
}
