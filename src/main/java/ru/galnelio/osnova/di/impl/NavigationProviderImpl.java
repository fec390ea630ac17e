/*
 * Turns a post id into screen data that navigates to the entry destination, and is injected
 * wherever NavigationProvider is requested.
 */
package ru.galnelio.osnova.di.impl;

import javax.inject.Inject;

import ru.galnelio.core_utils.navigation.NavigationProvider;
import ru.galnelio.core_utils.navigation.ScreenData;
import ru.galnelio.osnova.GraphsDirections;
import ru.galnelio.osnova.modules.entries.EntryKey;

public final class NavigationProviderImpl implements NavigationProvider {
    @Inject
    public NavigationProviderImpl() {
    }

    @Override
    public ScreenData postData(long postId) {
        // The cast keeps only the low 32 bits of postId, so ids above Integer.MAX_VALUE wrap
        // around, and the second EntryKey argument is always an empty string.
        return new ScreenData.ByNavDirections(GraphsDirections.Companion.entry(new EntryKey((int) postId, "")));
    }
}
