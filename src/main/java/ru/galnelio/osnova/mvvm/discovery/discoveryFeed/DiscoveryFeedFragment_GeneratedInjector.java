/*
 * Injection entry point that the generated component implements to fill DiscoveryFeedFragment's
 * injected members.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed;

public interface DiscoveryFeedFragment_GeneratedInjector {
    void injectDiscoveryFeedFragment(DiscoveryFeedFragment discoveryFeedFragment);
}
