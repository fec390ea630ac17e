/*
 * Binds the Toggles interface to TogglesImpl through a nested Binds module that the outer module
 * includes.
 */
package ru.galnelio.osnova.di.features

import dagger.Module
import ru.galnelio.feature_toggles.Toggles
import ru.galnelio.feature_toggles_impl.TogglesImpl

@Module(includes = [FeatureTogglesModule.Binds::class])
abstract class FeatureTogglesModule {

    @Module
    abstract class Binds {
        @dagger.Binds
        abstract fun bindToggles(impl: TogglesImpl): Toggles
    }

}
