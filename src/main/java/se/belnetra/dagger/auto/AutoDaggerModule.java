package se.belnetra.dagger.auto;

import dagger.Provides;

import java.util.Set;

import kotlin.collections.EmptySet;

@dagger.Module
public final class AutoDaggerModule {
    public static final AutoDaggerModule EMPTY = new AutoDaggerModule();

    private AutoDaggerModule() {
    }

    @Provides
    public final Set<Initializable> provideInitializables() {
        // Always provides an empty set, so this module contributes no Initializable at all.
        return EmptySet.INSTANCE;
    }
}
