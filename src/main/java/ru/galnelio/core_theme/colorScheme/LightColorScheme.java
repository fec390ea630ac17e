/*
 * Builds the light palette as one shared ComposeColorScheme, created once when LightColorScheme
 * initializes. The backgroundPrimary and backgroundSecondary initializers run first. The instance
 * block then assigns every other blank final in order, including the Material ColorScheme built
 * from iconPrimary and backgroundPrimary, and the brand singleton. Each getter only returns its
 * stored field, so the values cannot change after construction and all callers share the same
 * objects. The class is abstract and has no other members, so the palette is reached only through
 * its static field.
 */
package ru.galnelio.core_theme.colorScheme;

import androidx.compose.material3.ColorScheme;
import unnamed.ComposeJvmAliases;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import ru.galnelio.core_theme.BrandColorScheme;
import ru.galnelio.core_theme.ComposeColorScheme;
import ru.galnelio.core_theme.LightAppBrandColorScheme;

/**
 * This is the light counterpart of DarkColorScheme, with the same fields and getters. Any
 * abstract getter added to ComposeColorScheme has to be implemented in both anonymous objects.
 */
public abstract class LightColorScheme {

    /**
     * This is a static final initializer, so the first access to LightColorScheme builds this
     * object and all of its colors. Every later read returns that same instance.
     */
    public static final ComposeColorScheme lightColorScheme = new ComposeColorScheme() {
        // 4294967295 is 0xFFFFFFFF, opaque white. It is set here, before the instance block, so
        // colorScheme can read it there.
        private final long backgroundPrimary = ColorKt.Color(4294967295L);

        // This has the same value as backgroundMuted. The two are independent fields.
        private final long backgroundSecondary = ColorKt.Color(4294111986L);

        // This and the fields below are blank finals, so Java requires the instance block to
        // assign each of them exactly once. A field that is left out or assigned twice fails to
        // compile.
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

        // ComposeTheme hands this to MaterialTheme through getColorScheme when the light palette
        // is passed to it.
        private final ColorScheme colorScheme;

        // The field has the concrete singleton type, but getBrandScheme exposes it only as
        // BrandColorScheme.
        private final LightAppBrandColorScheme brandScheme;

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
            ColorKt.Color(4293261031L);
            ColorKt.Color(4294961128L);
            // 4293259519 is 0xFFE5F0FF. Its alpha byte is 0xFF, so this highlight is opaque,
            // unlike the dark scheme's translucent 0x1AFFFFFF. Any long literal here at or above
            // 4278190080 (0xFF000000) is fully opaque.
            backgroundHighlight = ColorKt.Color(4293259519L);
            // 4278190080 is 0xFF000000, opaque black. iconPrimary and contrast use the same value,
            // while in the dark scheme all three are white.
            textPrimary = ColorKt.Color(4278190080L);
            textSecondary = ColorKt.Color(4284045657L);
            // textSecondary and textTertiary repeat as iconSecondary and iconTertiary.
            // textTertiary's 0xFF808080 also appears in hint.
            textTertiary = ColorKt.Color(4286611584L);
            textQuaternary = ColorKt.Color(4290756543L);
            textFaint = ColorKt.Color(4293256677L);
            textPositive = ColorKt.Color(4281380925L);
            // The accent blue 4278934999 is repeated in iconAccent, buttonAccent, controlAccent,
            // borderAccent and link. Changing the accent means editing each of them.
            textAccent = ColorKt.Color(4278934999L);
            // The negative red 4293931069 also appears in iconNegative, controlNegative and
            // negative. The positive green 4281380925 also appears in iconPositive and positive.
            textNegative = ColorKt.Color(4293931069L);
            textOnAccent = ColorKt.Color(4294967295L);
            // This must be assigned before colorScheme is built further down, which passes it as
            // onPrimary. Java rejects reading a blank final field before its assignment.
            iconPrimary = ColorKt.Color(4278190080L);
            iconSecondary = ColorKt.Color(4284045657L);
            iconTertiary = ColorKt.Color(4286611584L);
            ColorKt.Color(4290756543L);
            ColorKt.Color(4280772034L);
            iconPositive = ColorKt.Color(4281380925L);
            iconAccent = ColorKt.Color(4278934999L);
            iconNegative = ColorKt.Color(4293931069L);
            iconOnAccent = ColorKt.Color(4294967295L);
            buttonAccent = ColorKt.Color(4278934999L);
            // 436207616 is 0x1A000000, black at alpha 26. It mirrors the dark scheme's 0x1AFFFFFF
            // and is reused by controlSecondary and chipBackground.
            buttonSecondary = ColorKt.Color(436207616);
            // 134217728 is 0x08000000, black at alpha 8.
            buttonTertiary = ColorKt.Color(134217728);
            ColorKt.Color(4281380925L);
            controlAccent = ColorKt.Color(4278934999L);
            controlNegative = ColorKt.Color(4293931069L);
            controlSecondary = ColorKt.Color(436207616);
            borderAccent = ColorKt.Color(4278934999L);
            ColorKt.Color(4281380925L);
            ColorKt.Color(4293931069L);
            // 4293980400 is 0xFFF0F0F0, an opaque light grey.
            surfaceElevated = ColorKt.Color(4293980400L);
            onOverlay = ColorKt.Color(4294967295L);
            backgroundBase = ColorKt.Color(4294967295L);
            backgroundMuted = ColorKt.Color(4294111986L);
            // fixedDarkSurface has the same value in the dark scheme, so it does not change with
            // the theme. The same holds for staticWhite, onOverlay and textOnAccent, which are
            // white in both.
            fixedDarkSurface = ColorKt.Color(4280624421L);
            ColorKt.Color(4294113791L);
            // 4292927712 is 0xFFE0E0E0, an opaque grey. The dark scheme's placeholder is
            // translucent white at alpha 38 instead.
            placeholder = ColorKt.Color(4292927712L);
            link = ColorKt.Color(4278934999L);
            // borderMedium repeats textFaint's 4293256677. borderStrong, at 4292598747, is a
            // separate, darker value.
            borderMedium = ColorKt.Color(4293256677L);
            borderStrong = ColorKt.Color(4292598747L);
            contrast = ColorKt.Color(4278190080L);
            hint = ColorKt.Color(4286611584L);
            staticWhite = ColorKt.Color(4294967295L);
            // Material light scheme with the app's own onPrimary and primaryContainer
            colorScheme = ComposeJvmAliases.lightColorScheme(iconPrimary, backgroundPrimary);
            // Brand colors come from the LightAppBrandColorScheme singleton, so every call to
            // getBrandScheme returns that same object.
            brandScheme = LightAppBrandColorScheme.INSTANCE;
            // accentGreen, success, alert and warning have the same values as in the dark scheme.
            accentGreen = ColorKt.Color(4280138068L);
            positive = ColorKt.Color(4281380925L);
            // This blue differs from the 4278934999 accent used by textAccent and the controls.
            // accentBlueSecondary repeats it, just as accentPinkSecondary repeats accentPink.
            accentBlue = ColorKt.Color(4282350838L);
            accentPink = ColorKt.Color(4293683688L);
            negative = ColorKt.Color(4293931069L);
            success = ColorKt.Color(4283215696L);
            accentBlueSecondary = ColorKt.Color(4282350838L);
            accentPinkSecondary = ColorKt.Color(4293683688L);
            alert = ColorKt.Color(4294916912L);
            // Here highlightBlue and highlightBackground share 4294113791. In the dark scheme they
            // differ.
            highlightBlue = ColorKt.Color(4294113791L);
            chipBackground = ColorKt.Color(436207616);
            // In the dark scheme disabled equals hint. Here it is its own grey, 0xFFE3E3E3, which
            // is lighter than hint's 0xFF808080.
            disabled = ColorKt.Color(4293125091L);
            // 4287137928 is 0xFF888888 and cardBackground below is 0xFFF9F9F9, so the border is
            // much darker than the card's fill.
            cardBorder = ColorKt.Color(4287137928L);
            cardBackground = ColorKt.Color(4294572537L);
            highlightBackground = ColorKt.Color(4294113791L);
            warning = ColorKt.Color(4294631499L);
            // 4294963881 is 0xFFFFF2A9, an opaque pale tone, while warning keeps the same value
            // the dark scheme uses.
            warningBackground = ColorKt.Color(4294963881L);
            // popupBackground is opaque white, the same as backgroundPrimary.
            popupBackground = ColorKt.Color(4294967295L);
            // 4292472319 is 0xFFD9EDFF, which is also opaque.
            infoBackground = ColorKt.Color(4292472319L);
        }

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

        // The field's LightAppBrandColorScheme type is widened here, so callers see only the
        // BrandColorScheme members.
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

        // This returns opaque white, the same value as getBackgroundPrimary and
        // getPopupBackground. Each of the three reads its own field.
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

        // Returns the single Material ColorScheme built during construction, not a new one per
        // call.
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

        // Returns opaque black here and white in the dark scheme, so this value flips with the
        // theme, unlike getStaticWhite.
        @Override
        public long getContrast() {
            return contrast;
        }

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

        @Override
        public long getControlNegative() {
            return controlNegative;
        }
    };
}
