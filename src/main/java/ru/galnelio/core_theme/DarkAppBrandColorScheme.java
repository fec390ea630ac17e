/*
 * Singleton dark brand palette whose two colors are built once, during class initialization, from
 * long constants through ColorKt.Color.
 */
package ru.galnelio.core_theme;

import androidx.compose.ui.graphics.ColorKt;

public final class DarkAppBrandColorScheme implements BrandColorScheme {
    public static final DarkAppBrandColorScheme INSTANCE = new DarkAppBrandColorScheme();

    public static final long primaryColor = ColorKt.Color(4283209674L);
    public static final long secondaryColor = ColorKt.Color(4280955191L);

    private DarkAppBrandColorScheme() {
    }

    /**
     * Both getters return the static fields, so every call yields the same precomputed value.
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
