package ru.galnelio.osnova.di.impl;

import javax.inject.Inject;

import ru.galnelio.core_utils.navigation.NavigationProvider;

/**
 * Holds no state; the injectable no-argument constructor lets the container create it.
 */
public final class NavigationProviderImpl implements NavigationProvider {
    @Inject
    public NavigationProviderImpl() {
    }
}
