package ru.galnelio.core_common.compose.substrate;

import kotlin.text.StringsKt;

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
            // The length test needs colorHex to be at least three characters long, because the
            // prefix adds one.
            if (StringsKt.P(prefixedColor, "#", false) && prefixedColor.length() >= 4) {
                return new Substrate.SizableColorful(height, width, colorHex);
            }
        }
        return new Substrate.Sizable(height, width);
    }
}
