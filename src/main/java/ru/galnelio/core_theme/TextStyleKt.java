/*
 * Defines the shared text styles once, during class initialization. Each style gets a pair of
 * TextUnitKt.b values, with the smaller one as the second constructor argument and the larger as
 * the ninth, plus the shared LineHeightStyleKt style. A plain style passes no weight, and its
 * weighted sibling reuses the same pair with a FontWeight. Unweighted styles always pass 15597565
 * as the last argument, and weighted ones always pass 15597561.
 */
package ru.galnelio.core_theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextStyleKt {
    public static final TextStyle caption;
    public static final TextStyle display;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle displaySmallMedium;
    public static final TextStyle headline;
    public static final TextStyle headlineMedium;
    public static final TextStyle largeTitle;
    public static final TextStyle mediumTitle;
    public static final TextStyle mediumTitleBold;
    public static final TextStyle mediumTitleMedium;
    public static final TextStyle smallTitle;
    public static final TextStyle smallTitleMedium;
    public static final TextStyle subhead;
    public static final TextStyle subheadMedium;
    public static final TextStyle tiny;

    static {
        long b = TextUnitKt.b(18);
        long b2 = TextUnitKt.b(13);
        // Reading this field runs LineHeightStyleKt's static initializer first, so the shared
        // style exists before any TextStyle here is built.
        LineHeightStyle lineHeightStyle2 = LineHeightStyleKt.lineHeightStyle;
        // Example: 13 goes to the second slot and 18 to the ninth, while the weight and the other
        // object slots stay null.
        smallTitle = new TextStyle(0L, b2, null, null, null, 0L, 0, 0, b, lineHeightStyle2, 15597565);
        FontWeight.Companion companion = FontWeight.b;
        companion.getClass();
        // FontWeight.g is the weight shared by every style named Medium below.
        FontWeight fontWeight = FontWeight.g;
        long b3 = TextUnitKt.b(18);
        long b4 = TextUnitKt.b(13);
        // This uses the same 13 and 18 as smallTitle; only the weight slot and the last constant
        // differ.
        smallTitleMedium = new TextStyle(0L, b4, fontWeight, null, null, 0L, 0, 0, b3, lineHeightStyle2, 15597561);
        long b5 = TextUnitKt.b(16);
        long b6 = TextUnitKt.b(12);
        new TextStyle(0L, b6, null, null, null, 0L, 0, 0, b5, lineHeightStyle2, 15597565);
        long b7 = TextUnitKt.b(16);
        long b8 = TextUnitKt.b(12);
        new TextStyle(0L, b8, fontWeight, null, null, 0L, 0, 0, b7, lineHeightStyle2, 15597561);
        long b9 = TextUnitKt.b(16);
        long b10 = TextUnitKt.b(11);
        // caption pairs 11 with 16.
        caption = new TextStyle(0L, b10, null, null, null, 0L, 0, 0, b9, lineHeightStyle2, 15597565);
        long b11 = TextUnitKt.b(16);
        long b12 = TextUnitKt.b(11);
        new TextStyle(0L, b12, fontWeight, null, null, 0L, 0, 0, b11, lineHeightStyle2, 15597561);
        long b13 = TextUnitKt.b(14);
        long b14 = TextUnitKt.b(10);
        // tiny pairs 10 with 14, the smallest pair among the assigned styles.
        tiny = new TextStyle(0L, b14, null, null, null, 0L, 0, 0, b13, lineHeightStyle2, 15597565);
        long b15 = TextUnitKt.b(16);
        long b16 = TextUnitKt.b(9);
        new TextStyle(0L, b16, null, null, null, 0L, 0, 0, b15, lineHeightStyle2, 15597565);
        long b17 = TextUnitKt.b(24);
        long b18 = TextUnitKt.b(17);
        // mediumTitle pairs 17 with 24, and TypeKt copies several of its fields into the
        // typography.
        mediumTitle = new TextStyle(0L, b18, null, null, null, 0L, 0, 0, b17, lineHeightStyle2, 15597565);
        long b19 = TextUnitKt.b(24);
        long b20 = TextUnitKt.b(17);
        mediumTitleMedium = new TextStyle(0L, b20, fontWeight, null, null, 0L, 0, 0, b19, lineHeightStyle2, 15597561);
        // mediumTitleBold is the only style that uses FontWeight.h instead of FontWeight.g.
        FontWeight fontWeight2 = FontWeight.h;
        long b21 = TextUnitKt.b(24);
        long b22 = TextUnitKt.b(17);
        mediumTitleBold = new TextStyle(0L, b22, fontWeight2, null, null, 0L, 0, 0, b21, lineHeightStyle2, 15597561);
        long b23 = TextUnitKt.b(24);
        long b24 = TextUnitKt.b(16);
        // largeTitle shares the ninth value of 24 with mediumTitle but has a smaller second value,
        // 16 against 17.
        largeTitle = new TextStyle(0L, b24, null, null, null, 0L, 0, 0, b23, lineHeightStyle2, 15597565);
        long b25 = TextUnitKt.b(24);
        long b26 = TextUnitKt.b(16);
        new TextStyle(0L, b26, fontWeight, null, null, 0L, 0, 0, b25, lineHeightStyle2, 15597561);
        long b27 = TextUnitKt.b(22);
        long b28 = TextUnitKt.b(15);
        // subhead pairs 15 with 22, and subheadMedium repeats that pair with FontWeight.g.
        subhead = new TextStyle(0L, b28, null, null, null, 0L, 0, 0, b27, lineHeightStyle2, 15597565);
        long b29 = TextUnitKt.b(22);
        long b30 = TextUnitKt.b(15);
        subheadMedium = new TextStyle(0L, b30, fontWeight, null, null, 0L, 0, 0, b29, lineHeightStyle2, 15597561);
        long b31 = TextUnitKt.b(20);
        long b32 = TextUnitKt.b(14);
        new TextStyle(0L, b32, null, null, null, 0L, 0, 0, b31, lineHeightStyle2, 15597565);
        long b33 = TextUnitKt.b(20);
        long b34 = TextUnitKt.b(14);
        new TextStyle(0L, b34, fontWeight, null, null, 0L, 0, 0, b33, lineHeightStyle2, 15597561);
        long b35 = TextUnitKt.b(40);
        long b36 = TextUnitKt.b(28);
        // headline pairs 28 with 40, the largest pair among the assigned styles.
        headline = new TextStyle(0L, b36, null, null, null, 0L, 0, 0, b35, lineHeightStyle2, 15597565);
        long b37 = TextUnitKt.b(40);
        long b38 = TextUnitKt.b(28);
        headlineMedium = new TextStyle(0L, b38, fontWeight, null, null, 0L, 0, 0, b37, lineHeightStyle2, 15597561);
        long b39 = TextUnitKt.b(36);
        long b40 = TextUnitKt.b(24);
        new TextStyle(0L, b40, null, null, null, 0L, 0, 0, b39, lineHeightStyle2, 15597565);
        long b41 = TextUnitKt.b(36);
        long b42 = TextUnitKt.b(24);
        new TextStyle(0L, b42, fontWeight, null, null, 0L, 0, 0, b41, lineHeightStyle2, 15597561);
        long b43 = TextUnitKt.b(30);
        long b44 = TextUnitKt.b(22);
        // display pairs 22 with 30, and displayMedium repeats that pair with the weight.
        display = new TextStyle(0L, b44, null, null, null, 0L, 0, 0, b43, lineHeightStyle2, 15597565);
        long b45 = TextUnitKt.b(30);
        long b46 = TextUnitKt.b(22);
        displayMedium = new TextStyle(0L, b46, fontWeight, null, null, 0L, 0, 0, b45, lineHeightStyle2, 15597561);
        long b47 = TextUnitKt.b(28);
        long b48 = TextUnitKt.b(20);
        // displaySmall pairs 20 with 28, one step below display, and displaySmallMedium repeats
        // that pair with the weight.
        displaySmall = new TextStyle(0L, b48, null, null, null, 0L, 0, 0, b47, lineHeightStyle2, 15597565);
        long b49 = TextUnitKt.b(28);
        long b50 = TextUnitKt.b(20);
        displaySmallMedium = new TextStyle(0L, b50, fontWeight, null, null, 0L, 0, 0, b49, lineHeightStyle2, 15597561);
    }
}
