/*
 * Supplies a fixed palette of Compose color values through one shared ComposeColorScheme constant.
 * All values are computed once when the instance is built, first by the field initializers and
 * then by the instance initializer block, in textual order. Every getter only reads a final field,
 * so the object never changes after construction. Alongside the single colors it exposes a
 * Material ColorScheme built from two of its own fields and a brand scheme that is a shared
 * singleton.
 */
package ru.galnelio.core_theme.colorScheme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import ru.galnelio.core_theme.BrandColorScheme;
import ru.galnelio.core_theme.ComposeColorScheme;
import ru.galnelio.core_theme.DarkAppBrandColorScheme;

import unnamed.ComposeJvmAliases;

/**
 * Only holds the static constant below. The class is abstract and declares no members of its own
 * besides that constant, so callers read DarkColorScheme.darkColorScheme directly.
 */
public abstract class DarkColorScheme {

    /**
     * Created once when DarkColorScheme is initialized and shared by every reader. Being an
     * anonymous subclass, its field initializers run before its instance initializer block, which
     * the Material scheme built in that block relies on.
     */
    public static final ComposeColorScheme darkColorScheme = new ComposeColorScheme() {
        // Set by a field initializer, so it is already assigned when the initializer block passes
        // it to darkColorScheme. highlightBackground gets the same argument but is a separate
        // field, so the two must be edited together to stay equal.
        private final long backgroundPrimary = ColorKt.Color(4279176975L);

        // Same argument as backgroundBase and backgroundMuted; each is its own field and changing
        // one leaves the others as they are.
        private final long backgroundSecondary = ColorKt.Color(4278190080L);

        private final long backgroundHighlight;

        private final long textPrimary;

        private final long textSecondary;

        private final long textTertiary;

        private final long textQuaternary;

        private final long textFaint;

        private final long textPositive;

        private final long textAccent;

        private final long textNegative;

        private final long textOnAccent;

        private final long iconPrimary;

        private final long iconSecondary;

        private final long iconTertiary;

        private final long iconPositive;

        private final long iconAccent;

        private final long iconNegative;

        private final long iconOnAccent;

        private final long buttonAccent;

        private final long buttonSecondary;

        private final long buttonTertiary;

        private final long controlAccent;

        private final long controlNegative;

        private final long controlSecondary;

        private final long borderAccent;

        private final long surfaceElevated;

        private final long onOverlay;

        private final long backgroundBase;

        private final long backgroundMuted;

        private final long fixedDarkSurface;

        private final long placeholder;

        private final long link;

        private final long borderMedium;

        private final long borderStrong;

        private final long contrast;

        private final long hint;

        private final long staticWhite;

        // Derived from iconPrimary and backgroundPrimary rather than from its own constants, so
        // editing either of those fields also changes this scheme.
        private final ColorScheme colorScheme;

        // Holds the DarkAppBrandColorScheme singleton, so every caller of getBrandScheme receives
        // the same object.
        private final DarkAppBrandColorScheme brandScheme;

        private final long accentGreen;

        private final long positive;

        private final long accentBlue;

        private final long accentPink;

        private final long negative;

        private final long success;

        private final long accentBlueSecondary;

        private final long accentPinkSecondary;

        private final long alert;

        private final long highlightBlue;

        private final long chipBackground;

        private final long disabled;

        private final long cardBorder;

        private final long cardBackground;

        private final long highlightBackground;

        private final long warning;

        private final long warningBackground;

        private final long popupBackground;

        private final long infoBackground;

        {
            ColorKt.Color(452984831);
            ColorKt.Color(452984831);
            // Arguments without an L suffix, such as this one, fit in an int and select the
            // Color(int) overload. Arguments above Integer.MAX_VALUE need the long literal and the
            // Color(long) overload. Both return the packed color as a long, which is why every
            // field is declared long.
            backgroundHighlight = ColorKt.Color(452984831);
            // Seven fields receive this same argument: textPrimary, textOnAccent, iconPrimary,
            // iconOnAccent, onOverlay, contrast and staticWhite. No field reads from another, so
            // keeping them equal means editing all seven.
            textPrimary = ColorKt.Color(4294967295L);
            textSecondary = ColorKt.Color(4289111718L);
            // Shared with iconTertiary, hint and disabled; four independent fields hold this
            // value.
            textTertiary = ColorKt.Color(4286216826L);
            textQuaternary = ColorKt.Color(4284243036L);
            textFaint = ColorKt.Color(4280756007L);
            // Shared with iconPositive and positive; each assignment repeats the literal rather
            // than reading this field.
            textPositive = ColorKt.Color(4281573438L);
            // Six fields use this argument: textAccent, iconAccent, buttonAccent, controlAccent,
            // borderAccent and link.
            textAccent = ColorKt.Color(4282485492L);
            // Shared with iconNegative, controlNegative and negative, so the four negative roles
            // match only while all four literals match.
            textNegative = ColorKt.Color(4292227902L);
            textOnAccent = ColorKt.Color(4294967295L);
            iconPrimary = ColorKt.Color(4294967295L);
            iconSecondary = ColorKt.Color(4289111718L);
            iconTertiary = ColorKt.Color(4286216826L);
            ColorKt.Color(4284243036L);
            ColorKt.Color(4281559741L);
            iconPositive = ColorKt.Color(4281573438L);
            iconAccent = ColorKt.Color(4282485492L);
            iconNegative = ColorKt.Color(4292227902L);
            iconOnAccent = ColorKt.Color(4294967295L);
            buttonAccent = ColorKt.Color(4282485492L);
            // Same argument as backgroundHighlight and controlSecondary.
            buttonSecondary = ColorKt.Color(452984831);
            buttonTertiary = ColorKt.Color(150994943);
            ColorKt.Color(4281573438L);
            controlAccent = ColorKt.Color(4282485492L);
            controlNegative = ColorKt.Color(4292227902L);
            controlSecondary = ColorKt.Color(452984831);
            borderAccent = ColorKt.Color(4282485492L);
            ColorKt.Color(4281573438L);
            ColorKt.Color(4292227902L);
            // cardBackground later gets the same argument; the two fields are set independently.
            surfaceElevated = ColorKt.Color(4281545523L);
            onOverlay = ColorKt.Color(4294967295L);
            backgroundBase = ColorKt.Color(4278190080L);
            backgroundMuted = ColorKt.Color(4278190080L);
            fixedDarkSurface = ColorKt.Color(4280624421L);
            ColorKt.Color(4294113791L);
            placeholder = ColorKt.Color(654311423);
            link = ColorKt.Color(4282485492L);
            borderMedium = ColorKt.Color(4282532418L);
            borderStrong = ColorKt.Color(4283585106L);
            contrast = ColorKt.Color(4294967295L);
            hint = ColorKt.Color(4286216826L);
            staticWhite = ColorKt.Color(4294967295L);
            // Material dark tokens with the app's own onPrimary and primaryContainer
            colorScheme = ComposeJvmAliases.darkColorScheme(iconPrimary, backgroundPrimary);
            brandScheme = DarkAppBrandColorScheme.INSTANCE;
            accentGreen = ColorKt.Color(4280138068L);
            positive = ColorKt.Color(4281573438L);
            accentBlue = ColorKt.Color(4284322815L);
            accentPink = ColorKt.Color(4293565160L);
            negative = ColorKt.Color(4292227902L);
            success = ColorKt.Color(4283215696L);
            // Repeats the argument of accentBlue instead of reading that field, so the two can
            // drift apart if only one is edited.
            accentBlueSecondary = ColorKt.Color(4284322815L);
            // Repeats the argument of accentPink in the same way accentBlueSecondary repeats
            // accentBlue.
            accentPinkSecondary = ColorKt.Color(4293565160L);
            alert = ColorKt.Color(4294916912L);
            highlightBlue = ColorKt.Color(142328317);
            chipBackground = ColorKt.Color(4282466626L);
            disabled = ColorKt.Color(4286216826L);
            cardBorder = ColorKt.Color(4281874488L);
            cardBackground = ColorKt.Color(4281545523L);
            highlightBackground = ColorKt.Color(4279176975L);
            warning = ColorKt.Color(4294631499L);
            warningBackground = ColorKt.Color(4283650346L);
            popupBackground = ColorKt.Color(4280030765L);
            infoBackground = ColorKt.Color(4278192658L);
        }

        // Returns the value that textPositive and iconPositive also hold; editing only one of the
        // three fields breaks that match.
        @Override
        public long getPositive() {
            return positive;
        }

        @Override
        public long getBackgroundHighlight() {
            return backgroundHighlight;
        }

        @Override
        public long getTextSecondary() {
            return textSecondary;
        }

        @Override
        public long getFixedDarkSurface() {
            return fixedDarkSurface;
        }

        @Override
        public long getTextPrimary() {
            return textPrimary;
        }

        @Override
        public long getAccentPink() {
            return accentPink;
        }

        // The return type is the BrandColorScheme interface, while the field keeps the concrete
        // singleton type it was assigned from.
        @Override
        public BrandColorScheme getBrandScheme() {
            return brandScheme;
        }

        @Override
        public long getBackgroundMuted() {
            return backgroundMuted;
        }

        @Override
        public long getHighlightBlue() {
            return highlightBlue;
        }

        @Override
        public long getStaticWhite() {
            return staticWhite;
        }

        @Override
        public long getTextNegative() {
            return textNegative;
        }

        @Override
        public long getControlAccent() {
            return controlAccent;
        }

        @Override
        public long getButtonSecondary() {
            return buttonSecondary;
        }

        @Override
        public long getIconOnAccent() {
            return iconOnAccent;
        }

        @Override
        public long getBackgroundPrimary() {
            return backgroundPrimary;
        }

        @Override
        public long getBorderStrong() {
            return borderStrong;
        }

        @Override
        public long getTextFaint() {
            return textFaint;
        }

        @Override
        public long getCardBackground() {
            return cardBackground;
        }

        @Override
        public long getAccentBlue() {
            return accentBlue;
        }

        @Override
        public long getIconPrimary() {
            return iconPrimary;
        }

        @Override
        public long getLink() {
            return link;
        }

        @Override
        public long getBackgroundBase() {
            return backgroundBase;
        }

        @Override
        public long getAccentGreen() {
            return accentGreen;
        }

        @Override
        public long getIconSecondary() {
            return iconSecondary;
        }

        @Override
        public long getCardBorder() {
            return cardBorder;
        }

        @Override
        public long getInfoBackground() {
            return infoBackground;
        }

        @Override
        public long getTextOnAccent() {
            return textOnAccent;
        }

        @Override
        public long getBorderMedium() {
            return borderMedium;
        }

        @Override
        public long getTextPositive() {
            return textPositive;
        }

        // Holds the same value as textTertiary, iconTertiary and hint.
        @Override
        public long getDisabled() {
            return disabled;
        }

        @Override
        public long getPlaceholder() {
            return placeholder;
        }

        @Override
        public long getHint() {
            return hint;
        }

        @Override
        public long getAlert() {
            return alert;
        }

        @Override
        public long getControlSecondary() {
            return controlSecondary;
        }

        @Override
        public long getIconAccent() {
            return iconAccent;
        }

        @Override
        public long getChipBackground() {
            return chipBackground;
        }

        @Override
        public long getWarningBackground() {
            return warningBackground;
        }

        // Returns the same ColorScheme object on every call, because it is built once in the
        // initializer block and never replaced.
        @Override
        public ColorScheme getColorScheme() {
            return colorScheme;
        }

        @Override
        public long getAccentPinkSecondary() {
            return accentPinkSecondary;
        }

        @Override
        public long getNegative() {
            return negative;
        }

        @Override
        public long getTextQuaternary() {
            return textQuaternary;
        }

        @Override
        public long getSuccess() {
            return success;
        }

        @Override
        public long getIconNegative() {
            return iconNegative;
        }

        @Override
        public long getBorderAccent() {
            return borderAccent;
        }

        @Override
        public long getAccentBlueSecondary() {
            return accentBlueSecondary;
        }

        @Override
        public long getIconPositive() {
            return iconPositive;
        }

        @Override
        public long getTextTertiary() {
            return textTertiary;
        }

        @Override
        public long getWarning() {
            return warning;
        }

        @Override
        public long getTextAccent() {
            return textAccent;
        }

        @Override
        public long getButtonAccent() {
            return buttonAccent;
        }

        @Override
        public long getButtonTertiary() {
            return buttonTertiary;
        }

        @Override
        public long getHighlightBackground() {
            return highlightBackground;
        }

        @Override
        public long getContrast() {
            return contrast;
        }

        // Holds the same value as getBackgroundBase and getBackgroundMuted, while
        // getBackgroundPrimary holds a different one.
        @Override
        public long getBackgroundSecondary() {
            return backgroundSecondary;
        }

        @Override
        public long getPopupBackground() {
            return popupBackground;
        }

        @Override
        public long getIconTertiary() {
            return iconTertiary;
        }

        @Override
        public long getSurfaceElevated() {
            return surfaceElevated;
        }

        @Override
        public long getOnOverlay() {
            return onOverlay;
        }

        // Holds the same value as getTextNegative, getIconNegative and getNegative.
        @Override
        public long getControlNegative() {
            return controlNegative;
        }
    };
}
