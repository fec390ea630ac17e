/*
 * Supplies the DebugOverlayInspector held by the AppDebugModule singleton and needs no
 * dependencies.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.app_debug_overlay_inspector.DebugOverlayInspector;

public final class AppDebugModule_ProvideDefaultDataSourceFactoryFactory implements Provider {

    /**
     * get() and the static method return the same module result, so callers may use either one.
     */
    @Override
    public DebugOverlayInspector get() {
        return provideDebugOverlayInspector();
    }

    public static DebugOverlayInspector provideDebugOverlayInspector() {
        return Preconditions.c(AppDebugModule.INSTANCE.provideDebugOverlayInspector());
    }
}
