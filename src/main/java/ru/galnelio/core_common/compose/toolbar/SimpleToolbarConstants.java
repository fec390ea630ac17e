/*
 * Holds one eagerly created instance, and the private constructor allows no other.
 */
package ru.galnelio.core_common.compose.toolbar;

public final class SimpleToolbarConstants {
    public static final SimpleToolbarConstants instance = new SimpleToolbarConstants();

    private SimpleToolbarConstants() {
    }
}
