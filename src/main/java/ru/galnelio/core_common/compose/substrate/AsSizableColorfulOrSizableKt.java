package ru.galnelio.core_common.compose.substrate;

import android.graphics.Color;

public abstract class AsSizableColorfulOrSizableKt {
    /**
     * Creates a Sizable or SizableColorful substrate depending on whether a valid color was passed
     * @param width Width of the underlying element
     * @param height Height of the underlying element
     * @param colorHex Color of the underlying element's substrate in hex format
     */
    public static final Substrate create(int width, int height, String colorHex) {
        // A null colorHex always yields the plain Sizable substrate.
        if (colorHex != null) {
            String prefixedColor = "#".concat(colorHex);
            // Only a color that SubstrateView's parse of the same prefixed string can read is kept.
            try {
                Color.parseColor(prefixedColor);
                return new Substrate.SizableColorful(height, width, colorHex);
            } catch (IllegalArgumentException e) {
                // Any other falls through to the plain Sizable substrate.
            }
        }
        return new Substrate.Sizable(height, width);
    }
}
