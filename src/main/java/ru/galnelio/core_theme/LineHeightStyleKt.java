/*
 * Builds one shared LineHeightStyle during class initialization from the alignment value
 * LineHeightStyle.Alignment.c.
 */
package ru.galnelio.core_theme;

import androidx.compose.ui.text.style.LineHeightStyle;

public abstract class LineHeightStyleKt {
    public static final LineHeightStyle lineHeightStyle;

    static {
        LineHeightStyle.Companion companion = LineHeightStyle.d;
        LineHeightStyle.Alignment.Companion companion2 = LineHeightStyle.Alignment.b;
        // The getClass calls only force null checks on the companions; just the alignment reaches
        // the constructor.
        companion2.getClass();
        float alignment = LineHeightStyle.Alignment.c;
        LineHeightStyle.Trim.Companion companion3 = LineHeightStyle.Trim.b;
        companion3.getClass();
        lineHeightStyle = new LineHeightStyle(alignment);
    }
}
