/*
 * Immutable value holding four Compose colors: background and text for the active look of a
 * reaction and for its inactive look. equals walks the four fields in order and stops at the first
 * pair that fails, hashCode folds the same four longs into one int, and toString prints every
 * field by name. Companion has no members and only supplies the static Companion instance.
 */
package ru.galnelio.feature_reaction.component;

import androidx.compose.ui.graphics.Color;

import kotlin.ULong;

import unnamed.GeneralUtils;
import unnamed.MiscUtils;
import unnamed.StringConcat;

public final class ReactionStyle {
    public static final Companion Companion = new Companion(0);

    /**
     * Compose passes Color values around as raw longs, so these fields hold the packed 64-bit
     * color rather than an ARGB int.
     */
    public final long activeBackgroundColor;
    public final long inactiveBackgroundColor;
    public final long activeTextColor;
    public final long inactiveTextColor;

    public ReactionStyle(long activeBackgroundColor, long inactiveBackgroundColor, long activeTextColor, long inactiveTextColor) {
        this.activeBackgroundColor = activeBackgroundColor;
        this.inactiveBackgroundColor = inactiveBackgroundColor;
        this.activeTextColor = activeTextColor;
        this.inactiveTextColor = inactiveTextColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut before the type check and the four per-field checks.
        if (this == other) return true;
        if (!(other instanceof ReactionStyle)) return false;
        if (!Color.c(this.activeBackgroundColor, ((ReactionStyle) other).activeBackgroundColor)) return false;
        if (!Color.c(this.inactiveBackgroundColor, ((ReactionStyle) other).inactiveBackgroundColor)) return false;
        if (!Color.c(this.activeTextColor, ((ReactionStyle) other).activeTextColor)) return false;
        return Color.c(this.inactiveTextColor, ((ReactionStyle) other).inactiveTextColor);
    }

    @Override
    public final int hashCode() {
        Color.Companion companion = Color.b;
        ULong.Companion uLongCompanion = ULong.b;
        // Starts from Long.hashCode, which for a long v is (int)(v ^ (v >>> 32)); e.g. v =
        // 0x1_00000002 gives 3.
        int result = Long.hashCode(this.activeBackgroundColor);
        result = GeneralUtils.hashCombineLong(result * 31, this.inactiveBackgroundColor, 31);
        result = GeneralUtils.hashCombineLong(result, this.activeTextColor, 31);
        // The last color is added directly rather than through the combining helper.
        return Long.hashCode(this.inactiveTextColor) + result;
    }

    @Override
    public final String toString() {
        String activeBackgroundColor = Color.i(this.activeBackgroundColor);
        String inactiveBackgroundColor = Color.i(this.inactiveBackgroundColor);
        String activeTextColor = Color.i(this.activeTextColor);
        String inactiveTextColor = Color.i(this.inactiveTextColor);
        // Text takes the form ReactionStyle(activeBackgroundColor=…, inactiveBackgroundColor=…,
        // activeTextColor=…, inactiveTextColor=…), with the fields in declaration order.
        return MiscUtils.appendFourStrings(StringConcat.newBuilderWithFour("ReactionStyle(activeBackgroundColor=", activeBackgroundColor, ", inactiveBackgroundColor=", inactiveBackgroundColor, ", activeTextColor="), activeTextColor, ", inactiveTextColor=", inactiveTextColor, ")");
    }

    public static final class Companion {
        /**
         * The int argument is ignored; this public constructor only forwards to the private one
         * and builds the static Companion field.
         */
        public Companion(int unused) {
            this();
        }

        private Companion() {
        }
    }
}
