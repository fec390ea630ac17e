/*
 * Holds only a shared instance, and its private constructor blocks creating others.
 */
package ru.galnelio.core_common.compose;

public final class ComposeDefaults {
    public static final ComposeDefaults instance = new ComposeDefaults();

    private ComposeDefaults() {

    }
}
