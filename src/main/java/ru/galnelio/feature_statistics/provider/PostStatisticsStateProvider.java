/*
 * Empty class with an @Inject no-argument constructor, so Dagger can create it.
 */
package ru.galnelio.feature_statistics.provider;

import javax.inject.Inject;

public final class PostStatisticsStateProvider {

    @Inject
    public PostStatisticsStateProvider() {
        super();
    }
}
