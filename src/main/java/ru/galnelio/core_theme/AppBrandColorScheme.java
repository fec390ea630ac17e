/*
 * Supplies one fixed brand color through a singleton; the private constructor leaves instance as
 * the only object, and both palettes in ColorSchemeKt share it.
 */
package ru.galnelio.core_theme;

import androidx.compose.ui.graphics.ColorKt;

public final class AppBrandColorScheme implements BrandColorScheme {
    public static final AppBrandColorScheme instance = new AppBrandColorScheme();
    private static final long brandColor = ColorKt.Color(4279669733L);

    private AppBrandColorScheme() {
    }

    @Override
    public long getBrandColor() {
        return brandColor;
    }
}
