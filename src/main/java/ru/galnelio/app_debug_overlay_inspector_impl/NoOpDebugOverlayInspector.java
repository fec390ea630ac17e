/*
 * Implements DebugOverlayInspector with empty attach and detach, so calling either has no effect
 * and the activity argument is ignored.
 */
package ru.galnelio.app_debug_overlay_inspector_impl;

import ru.galnelio.app_debug_overlay_inspector.DebugOverlayInspector;
import ru.galnelio.osnova.view.activity.OsnovaActivity;

public final class NoOpDebugOverlayInspector implements DebugOverlayInspector {
    @Override
    public final void attach(OsnovaActivity activity) {

    }

    @Override
    public final void detach() {

    }
}
