/*
 * A pair of brand colors, exposed as packed Compose color longs.
 */
package ru.galnelio.core_theme;

public interface BrandColorScheme {
    long getPrimaryColor();

    long getSecondaryColor();
}
