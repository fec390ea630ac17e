package se.belnetra.dagger.auto;

import java.util.Set;

import javax.inject.Inject;

/**
 * Holds every Initializable that the graph provides; AutoDaggerInitializerEntryPoint hands it out.
 */
public final class AutoDaggerInitializer {
    private final Set<Initializable> initializables;

    @Inject
    public AutoDaggerInitializer(Set<Initializable> initializables) {
        this.initializables = initializables;
    }
}
