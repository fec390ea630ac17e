/*
 * Hilt module that supplies the app-wide DebugOverlayInspector, which is the no-op implementation.
 */
package ru.galnelio.osnova.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.galnelio.app_debug_overlay_inspector.DebugOverlayInspector
import ru.galnelio.app_debug_overlay_inspector_impl.NoOpDebugOverlayInspector
import ru.galnelio.core_configuration.FlavorConfiguration

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
object AppDebugModule {
    @Provides
    @Singleton
    fun provideDebugOverlayInspector(
        flavorConfiguration: FlavorConfiguration
    ): DebugOverlayInspector {
        // Singleton scope means this one no-op instance is shared by every injection site.
        return NoOpDebugOverlayInspector()
    }
}
