/*
 * Marker interface with no methods; Hilt_DiscoveryFragment casts its generated component to this
 * type when the fragment attaches.
 */
package ru.galnelio.osnova.mvvm.discovery;

public interface DiscoveryFragment_GeneratedInjector {
}
