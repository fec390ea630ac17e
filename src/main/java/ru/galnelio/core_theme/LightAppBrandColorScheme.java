/*
 * Singleton light brand palette whose two colors are computed once, when the class initializes, by
 * passing long constants to ColorKt.Color.
 */
package ru.galnelio.core_theme;

import androidx.compose.ui.graphics.ColorKt;

public final class LightAppBrandColorScheme implements BrandColorScheme {
    public static final LightAppBrandColorScheme INSTANCE = new LightAppBrandColorScheme();

    public static final long primaryColor = ColorKt.Color(4279669733L);
    public static final long secondaryColor = ColorKt.Color(4292473087L);

    private LightAppBrandColorScheme() {
    }

    /**
     * Returns the static field rather than any per-instance state.
     */
    @Override
    public final long getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public final long getSecondaryColor() {
        return secondaryColor;
    }
}
