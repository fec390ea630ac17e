/*
 * Holds one shared default filter, built at class load: relevance sort, any date, and all three
 * boolean flags false.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model;

public final class DiscoverySearchDefaults {
    public static final DiscoverySearchDefaults INSTANCE = new DiscoverySearchDefaults();
    public static final DiscoveryFilter defaultFilter = new DiscoveryFilter(DiscoveryFilter.Sort.RELEVANT, DiscoveryFilter.Date.ANY, false, false, false);

    private DiscoverySearchDefaults() {
    }
}
