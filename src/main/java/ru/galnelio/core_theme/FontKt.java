/*
 * Builds one shared font family during class initialization from two Font entries, made from the
 * device family names "sans-serif" and "sans-serif-medium" in that order and wrapped as a list.
 */
package ru.galnelio.core_theme;

import androidx.compose.ui.text.font.DeviceFontFamilyNameFontKt;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;

import kotlin.collections.ArraysKt;

public abstract class FontKt {
    public static final FontListFontFamily fontFamily;

    static {
        Font[] fontArr = new Font[2];
        fontArr[0] = DeviceFontFamilyNameFontKt.a("sans-serif");
        fontArr[1] = DeviceFontFamilyNameFontKt.a("sans-serif-medium");
        fontFamily = new FontListFontFamily(ArraysKt.c(fontArr));
    }
}
