/*
 * Holds one compile-time int constant, mapKeyIndex, set to zero.
 */
package ru.galnelio.osnova.mvvm.discovery;

public final class DiscoveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKeyIndex = 0;
}
