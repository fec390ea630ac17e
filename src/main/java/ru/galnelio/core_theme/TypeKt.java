/*
 * Builds the typography handed to ComposeTheme from one TextStyle. That style copies several
 * fields of TextStyleKt.mediumTitle and adds FontWeight.f and the shared FontKt font family.
 */
package ru.galnelio.core_theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class TypeKt {
    public static final Typography typography;

    static {
        // Reading FontKt here, and TextStyleKt below, runs their static initializers, and through
        // TextStyleKt that of LineHeightStyleKt, before this style is built.
        FontListFontFamily fontFamily2 = FontKt.fontFamily;
        FontWeight.Companion companion = FontWeight.b;
        companion.getClass();
        FontWeight fontWeight = FontWeight.f;
        typography = new Typography(
                new TextStyle(
                        0L,
                        TextStyleKt.mediumTitle.a.b,
                        fontWeight,
                        TextStyleKt.mediumTitle.a.d,
                        fontFamily2,
                        TextStyleKt.mediumTitle.a.h,
                        0,
                        0,
                        TextStyleKt.mediumTitle.b.c,
                        null,
                        16645969
                ), 31743
        );
    }
}
