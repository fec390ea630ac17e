/*
 * A SimpleDebugFeature subtype with no added state; its static block runs once, when the class
 * first initializes.
 */
package com.galnelio.app_debug.features;

public final class RandomViewBackgroundDebugFeature extends SimpleDebugFeature {
    public static final class Companion {
        private Companion() {}
    }
    static {
        Companion instance = new Companion();
    }
}
