package com.galnelio.app_debug;

/**
 * A switch for a debugging aid. Every feature starts switched off.
 */
public abstract class DebugFeature {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
