/*
 * Contract for an inspector that can be attached to an OsnovaActivity and detached.
 */
package ru.galnelio.app_debug_overlay_inspector;

import ru.galnelio.osnova.view.activity.OsnovaActivity;

public interface DebugOverlayInspector {
    void attach(OsnovaActivity activity);
    void detach();
}
