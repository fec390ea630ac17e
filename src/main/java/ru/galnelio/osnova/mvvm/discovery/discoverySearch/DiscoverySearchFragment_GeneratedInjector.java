package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

/**
 * The fragment's component is cast to this type, and this method is called only once, from
 * onAttach.
 */
public interface DiscoverySearchFragment_GeneratedInjector {
    void injectDiscoverySearchFragment(DiscoverySearchFragment discoverySearchFragment);
}
