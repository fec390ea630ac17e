/*
 * Size presets for a button. Each variant passes a fixed height, icon padding, horizontal and
 * vertical padding, icon size, start and end padding and a text style to the shared constructor,
 * which stores them in public final fields. XLarge and Medium are single shared instances behind
 * private constructors; each is equal to any object of its own class and hashes to a constant.
 * XXLarge is built per text color and keeps that packed color value. It builds its text style by
 * passing mediumTitle and the color to TextStyle.a, and it compares and hashes by the color.
 */
package ru.galnelio.core_common.compose.button;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.ULong;

import ru.galnelio.core_theme.TextStyleKt;

import unnamed.MiscUtils;

public abstract class ButtonVariant {

    public final int height;
    public final int iconPadding;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int iconSize;
    public final int startPadding;
    public final int endPadding;
    public final TextStyle textStyle;

    public ButtonVariant(int height, int iconPadding, int horizontalPadding, int verticalPadding, int iconSize,
            int startPadding, int endPadding, TextStyle textStyle) {
        this.height = height;
        this.iconPadding = iconPadding;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.iconSize = iconSize;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.textStyle = textStyle;
    }

    public static final class XLarge extends ButtonVariant {
        public static final XLarge INSTANCE = new XLarge();

        private XLarge() {
            // In constructor order: height 48, iconPadding 12, horizontal 24, vertical 7, iconSize
            // 24, start 15 and end 19, so the start and end values differ from each other and from
            // the horizontal 24.
            super(48, 12, 24, 7, 24, 15, 19, TextStyleKt.mediumTitleMedium);
        }

        @Override
        public final boolean equals(Object obj) {
            // Type alone decides equality, which keeps the constant hash below consistent with it.
            return this == obj || (obj instanceof XLarge);
        }

        @Override
        public final int hashCode() {
            return 193190274;
        }

        @Override
        public final String toString() {
            return "XLarge";
        }
    }

    public static final class Medium extends ButtonVariant {
        public static final Medium INSTANCE = new Medium();

        private Medium() {
            super(34, 10, 20, 6, 22, 9, 12, TextStyleKt.subheadMedium);
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || (obj instanceof Medium);
        }

        @Override
        public final int hashCode() {
            return -98561196;
        }

        @Override
        public final String toString() {
            return "Medium";
        }
    }

    public static final class XXLarge extends ButtonVariant {
        public final long textColor;

        public XXLarge(long textColor) {
            // Here iconPadding is 0, and start and end padding match at 16.
            super(52, 0, 24, 16, 24, 16, 16,
                    TextStyle.a(TextStyleKt.mediumTitle, textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214));
            this.textColor = textColor;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof XXLarge)) {
                return false;
            }
            // Only the packed color values are compared through Color.c, so two instances made
            // with the same textColor are equal.
            return Color.c(this.textColor, ((XXLarge) obj).textColor);
        }

        @Override
        public final int hashCode() {
            Color.Companion colorCompanion = Color.Companion;
            ULong.Companion uLongCompanion = ULong.Companion;
            // Hashes the same packed long that equals compares.
            return Long.hashCode(this.textColor);
        }

        @Override
        public final String toString() {
            return MiscUtils.concat("XXLarge(textColor=", Color.i(this.textColor), ")");
        }
    }
}
