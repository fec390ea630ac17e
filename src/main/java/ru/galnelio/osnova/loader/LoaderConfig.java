/*
 * Holds only an empty Companion holder, built once at class initialization.
 */
package ru.galnelio.osnova.loader;

public final class LoaderConfig {
    public static final class Companion {
        private Companion() {}
    }

    static {
        new Companion();
    }
}
