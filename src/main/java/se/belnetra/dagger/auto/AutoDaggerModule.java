/*
 * Hilt module in the singleton component that adds an empty set to the multibound Set of
 * Initializable, so that set can be injected even when nothing else contributes elements.
 */
package se.belnetra.dagger.auto;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ElementsIntoSet;

import java.util.Set;

import kotlin.collections.EmptySet;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class AutoDaggerModule {
    public static final AutoDaggerModule EMPTY = new AutoDaggerModule();

    private AutoDaggerModule() {
    }

    @Provides
    @ElementsIntoSet
    public static Set<Initializable> provideInitializables() {
        // ElementsIntoSet merges every element of this set, so returning an empty set adds
        // nothing.
        return EmptySet.INSTANCE;
    }
}
