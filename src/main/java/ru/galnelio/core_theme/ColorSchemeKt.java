/*
 * Defines two fixed palettes, light and dark, as anonymous ComposeColorScheme objects held in
 * static fields and returned by the two static getters. Each palette stores its colors as Compose
 * color longs built from literals. An instance initializer then computes, once, a Material
 * ColorScheme, the brand scheme and the progress bar color, and after that the getters only return
 * stored values. Both objects are created during class initialization, so every getter call
 * returns the same instance with the same values.
 */
package ru.galnelio.core_theme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorSchemeKt {
    /**
     * Light palette. Several fields repeat a literal instead of referring to another field. For
     * example, errorColor, chipsErrorIconColor and loginErrorInputBackColor all hold 4286611584L,
     * so editing one color leaves the others unchanged.
     */
    private static final ComposeColorScheme lightColorScheme = new ComposeColorScheme() {
        // Read through getAccentColor by the initializer block, where it becomes the third
        // argument of the Material scheme call, and again by any caller of the getter.
        private final long accentColor = ColorKt.Color(4294967295L);
        private final long brandBaseColor = ColorKt.Color(4294111986L);
        private final long accentColorAlpha10 = ColorKt.Color(4293261031L);
        private final long brandBaseColorBlend = ColorKt.Color(4294961128L);
        private final long disableColor = ColorKt.Color(4293259519L);
        // textColor and chipsTextColor hold the same literal, but only chipsTextColor is passed to
        // the Material scheme, so changing textColor does not affect getColorScheme.
        private final long textColor = ColorKt.Color(4278190080L);
        // textColorSecondary and chipsIconColor share a literal, as do alertIconColor and
        // chipsAlertIconColor, so their getters currently return equal values.
        private final long textColorSecondary = ColorKt.Color(4284045657L);
        private final long errorColor = ColorKt.Color(4286611584L);
        private final long alertIconColor = ColorKt.Color(4290756543L);
        private final long unreadMessageBackColor = ColorKt.Color(4293256677L);
        // Same literal as chipsBadgeTextColor, modalScreenErrorTextColor and
        // modalGalleryCameraTextColor.
        private final long traySeparatorColor = ColorKt.Color(4281380925L);
        // Same literal as modalBackColor and loginFieldTextColor, so getTrayContainerBackColor and
        // getModalBackColor return equal values.
        private final long trayContainerBackColor = ColorKt.Color(4278934999L);
        // Same literal as modalBottomSheetBackColor, modalScreenFullImgIconColor and
        // modalGalleryCameraHeaderTextColor.
        private final long trayBottomSheetBackColor = ColorKt.Color(4293931069L);
        private final long commonContainerBackColor = ColorKt.Color(4294967295L);
        private final long chipsTextColor = ColorKt.Color(4278190080L);
        private final long chipsIconColor = ColorKt.Color(4284045657L);
        private final long chipsErrorIconColor = ColorKt.Color(4286611584L);
        private final long chipsAlertIconColor = ColorKt.Color(4290756543L);
        private final long chipsBadgeColor = ColorKt.Color(4280772034L);
        private final long chipsBadgeTextColor = ColorKt.Color(4281380925L);
        private final long modalBackColor = ColorKt.Color(4278934999L);
        private final long modalBottomSheetBackColor = ColorKt.Color(4293931069L);
        private final long modalTextColor = ColorKt.Color(4294967295L);
        // Holds the same int literal, 436207616, as modalGalleryCameraBackColor. The two getters
        // return equal values unless one literal is changed.
        private final long modalScreenLoadingBackColor = ColorKt.Color(436207616);
        private final long modalScreenErrorBackColor = ColorKt.Color(134217728);
        private final long modalScreenErrorTextColor = ColorKt.Color(4281380925L);
        private final long modalScreenFullImgBackColor = ColorKt.Color(4281368048L);
        private final long modalScreenFullImgIconColor = ColorKt.Color(4293931069L);
        private final long modalGalleryCameraBackColor = ColorKt.Color(436207616);
        private final long modalGalleryCameraIconColor = ColorKt.Color(4281368048L);
        private final long modalGalleryCameraTextColor = ColorKt.Color(4281380925L);
        private final long modalGalleryCameraHeaderTextColor = ColorKt.Color(4293931069L);
        private final long modalGalleryCameraImagesTabAddFileBackColor = ColorKt.Color(251658240);
        // The login colors repeat earlier literals. loginDefaultBackColor matches accentColor,
        // loginFieldBackColor matches brandBaseColor, loginTextColor matches
        // unreadMessageBackColor, and loginErrorTextColor matches textColor.
        private final long loginDefaultBackColor = ColorKt.Color(4294967295L);
        private final long loginFieldBackColor = ColorKt.Color(4294111986L);
        private final long loginFieldTextColor = ColorKt.Color(4278934999L);
        private final long loginTextColor = ColorKt.Color(4293256677L);
        private final long loginErrorTextColor = ColorKt.Color(4278190080L);
        private final long loginErrorInputBackColor = ColorKt.Color(4286611584L);
        // These three derived values are final and are assigned only in the initializer block, so
        // each palette computes them exactly once, when it is created.
        private final ColorScheme generatedColorSchema;
        private final BrandColorScheme mBrandColorScheme;
        private final long _iProgressBarColor;

        // Material color scheme built from this palette; runs after the color fields are set
        {
            // If this block were moved above the color fields, getAccentColor and
            // getChipsTextColor would return 0L, the default of an unassigned long, and the
            // Material scheme would be built from those zeros.
            long accent = getAccentColor();
            // Only the chips text color and the accent are passed. Every other long argument is
            // 0L, so the remaining palette fields have no effect on getColorScheme.
            generatedColorSchema = androidx.compose.material3.ColorSchemeKt.j(0L, getChipsTextColor(), accent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -7, 15, null);
            // Both palettes hold this same singleton, so the brand color stays the same in light
            // and dark.
            mBrandColorScheme = AppBrandColorScheme.instance;
            // The light palette takes its progress bar color from a Color.Companion member, while
            // the dark palette uses a literal.
            _iProgressBarColor = Color.Companion.f();
        }

        @Override
        public long getModalBackColor() {
            return modalBackColor;
        }

        @Override
        public long getTrayContainerBackColor() {
            return trayContainerBackColor;
        }

        @Override
        public long getLoginErrorTextColor() {
            return loginErrorTextColor;
        }

        @Override
        public long getTextColorSecondary() {
            return textColorSecondary;
        }

        // Returns the shared singleton itself, which is the same object in both palettes.
        @Override
        public BrandColorScheme getBrandColorScheme() {
            return mBrandColorScheme;
        }

        @Override
        public long getLoginFieldBackColor() {
            return loginFieldBackColor;
        }

        @Override
        public long getTrayBottomSheetBackColor() {
            return trayBottomSheetBackColor;
        }

        @Override
        public long getModalScreenLoadingBackColor() {
            return modalScreenLoadingBackColor;
        }

        @Override
        public long getAccentColor() {
            return accentColor;
        }

        @Override
        public long getUnreadMessageBackColor() {
            return unreadMessageBackColor;
        }

        @Override
        public long getChipsIconColor() {
            return chipsIconColor;
        }

        // Returns the value fixed in the initializer, not a field literal.
        @Override
        public long getProgressBarColor() {
            return _iProgressBarColor;
        }

        @Override
        public long getLoginErrorInputBackColor() {
            return loginErrorInputBackColor;
        }

        // Returns the scheme built once at construction, so repeated calls give the same
        // ColorScheme object.
        @Override
        public ColorScheme getColorScheme() {
            return generatedColorSchema;
        }

        @Override
        public long getAlertIconColor() {
            return alertIconColor;
        }

        @Override
        public long getModalBottomSheetBackColor() {
            return modalBottomSheetBackColor;
        }

        @Override
        public long getBrandBaseColor() {
            return brandBaseColor;
        }

        @Override
        public long getChipsErrorIconColor() {
            return chipsErrorIconColor;
        }

        @Override
        public long getDisableColor() {
            return disableColor;
        }

        @Override
        public long getTextColor() {
            return textColor;
        }

        @Override
        public long getModalScreenFullImgBackColor() {
            return modalScreenFullImgBackColor;
        }

        @Override
        public long getChipsTextColor() {
            return chipsTextColor;
        }

        @Override
        public long getLoginFieldTextColor() {
            return loginFieldTextColor;
        }

        @Override
        public long getLoginTextColor() {
            return loginTextColor;
        }

        @Override
        public long getModalGalleryCameraBackColor() {
            return modalGalleryCameraBackColor;
        }
    };
    /**
     * Dark palette with the same fields, getters and initializer layout as the light one. It
     * differs in its literals, in the ColorSchemeKt method used for the Material scheme, in the
     * progress bar source and in how loginFieldBackColor is obtained.
     */
    private static final ComposeColorScheme darkColorScheme = new ComposeColorScheme() {
        private final long accentColor = ColorKt.Color(4279176975L);
        private final long brandBaseColor = ColorKt.Color(4278190080L);
        // accentColorAlpha10, brandBaseColorBlend, disableColor, modalScreenLoadingBackColor and
        // modalGalleryCameraBackColor all hold the literal 452984831 in this palette.
        private final long accentColorAlpha10 = ColorKt.Color(452984831);
        private final long brandBaseColorBlend = ColorKt.Color(452984831);
        private final long disableColor = ColorKt.Color(452984831);
        // textColor, commonContainerBackColor, chipsTextColor, modalTextColor and
        // loginErrorTextColor all hold 4294967295L here. Because chipsTextColor feeds the Material
        // scheme, changing only textColor leaves getColorScheme unchanged.
        private final long textColor = ColorKt.Color(4294967295L);
        private final long textColorSecondary = ColorKt.Color(4289111718L);
        // Same literal as chipsErrorIconColor and loginErrorInputBackColor, which mirrors how the
        // light palette groups these three colors.
        private final long errorColor = ColorKt.Color(4286216826L);
        private final long alertIconColor = ColorKt.Color(4284243036L);
        private final long unreadMessageBackColor = ColorKt.Color(4280756007L);
        private final long traySeparatorColor = ColorKt.Color(4281573438L);
        // Same literal as modalBackColor and loginFieldTextColor.
        private final long trayContainerBackColor = ColorKt.Color(4282485492L);
        private final long trayBottomSheetBackColor = ColorKt.Color(4292227902L);
        private final long commonContainerBackColor = ColorKt.Color(4294967295L);
        private final long chipsTextColor = ColorKt.Color(4294967295L);
        private final long chipsIconColor = ColorKt.Color(4289111718L);
        private final long chipsErrorIconColor = ColorKt.Color(4286216826L);
        private final long chipsAlertIconColor = ColorKt.Color(4284243036L);
        private final long chipsBadgeColor = ColorKt.Color(4281559741L);
        private final long chipsBadgeTextColor = ColorKt.Color(4281573438L);
        private final long modalBackColor = ColorKt.Color(4282485492L);
        private final long modalBottomSheetBackColor = ColorKt.Color(4292227902L);
        private final long modalTextColor = ColorKt.Color(4294967295L);
        private final long modalScreenLoadingBackColor = ColorKt.Color(452984831);
        private final long modalScreenErrorBackColor = ColorKt.Color(150994943);
        private final long modalScreenErrorTextColor = ColorKt.Color(4281573438L);
        private final long modalScreenFullImgBackColor = ColorKt.Color(4281562582L);
        private final long modalScreenFullImgIconColor = ColorKt.Color(4292227902L);
        private final long modalGalleryCameraBackColor = ColorKt.Color(452984831);
        private final long modalGalleryCameraIconColor = ColorKt.Color(4281562582L);
        private final long modalGalleryCameraTextColor = ColorKt.Color(4281573438L);
        private final long modalGalleryCameraHeaderTextColor = ColorKt.Color(4292227902L);
        private final long modalGalleryCameraImagesTabAddFileBackColor = ColorKt.Color(100663295);
        // Same literal as brandBaseColor in this palette.
        private final long loginDefaultBackColor = ColorKt.Color(4278190080L);
        // This is the only field-level color in either palette that comes from a Color.Companion
        // member instead of a literal passed to ColorKt.Color.
        private final long loginFieldBackColor = Color.Companion.a();
        private final long loginFieldTextColor = ColorKt.Color(4282485492L);
        private final long loginTextColor = ColorKt.Color(4282532418L);
        private final long loginErrorTextColor = ColorKt.Color(4294967295L);
        private final long loginErrorInputBackColor = ColorKt.Color(4286216826L);
        private final ColorScheme generatedColorSchema;
        private final BrandColorScheme mBrandColorScheme;
        private final long _iProgressBarColor;

        // Material color scheme built from this palette; runs after the color fields are set
        {
            // As in the light palette, this must stay below the color fields so that the getters
            // read assigned values rather than 0L.
            long accent = getAccentColor();
            // Same argument pattern as the light palette, but a different ColorSchemeKt method
            // receives it.
            generatedColorSchema = androidx.compose.material3.ColorSchemeKt.e(0L, getChipsTextColor(), accent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -7, 15, null);
            mBrandColorScheme = AppBrandColorScheme.instance;
            // A fixed literal here, while the light palette takes its progress bar color from a
            // Color.Companion member.
            _iProgressBarColor = ColorKt.Color(4281874488L);
        }

        @Override
        public long getModalBackColor() {
            return modalBackColor;
        }

        @Override
        public long getTrayContainerBackColor() {
            return trayContainerBackColor;
        }

        @Override
        public long getLoginErrorTextColor() {
            return loginErrorTextColor;
        }

        @Override
        public long getTextColorSecondary() {
            return textColorSecondary;
        }

        @Override
        public BrandColorScheme getBrandColorScheme() {
            return mBrandColorScheme;
        }

        @Override
        public long getLoginFieldBackColor() {
            return loginFieldBackColor;
        }

        @Override
        public long getTrayBottomSheetBackColor() {
            return trayBottomSheetBackColor;
        }

        @Override
        public long getModalScreenLoadingBackColor() {
            return modalScreenLoadingBackColor;
        }

        @Override
        public long getAccentColor() {
            return accentColor;
        }

        @Override
        public long getUnreadMessageBackColor() {
            return unreadMessageBackColor;
        }

        @Override
        public long getChipsIconColor() {
            return chipsIconColor;
        }

        @Override
        public long getProgressBarColor() {
            return _iProgressBarColor;
        }

        @Override
        public long getLoginErrorInputBackColor() {
            return loginErrorInputBackColor;
        }

        // Built once in the initializer from only the accent and chips text color, so the other
        // dark fields do not reach this scheme.
        @Override
        public ColorScheme getColorScheme() {
            return generatedColorSchema;
        }

        @Override
        public long getAlertIconColor() {
            return alertIconColor;
        }

        @Override
        public long getModalBottomSheetBackColor() {
            return modalBottomSheetBackColor;
        }

        @Override
        public long getBrandBaseColor() {
            return brandBaseColor;
        }

        @Override
        public long getChipsErrorIconColor() {
            return chipsErrorIconColor;
        }

        @Override
        public long getDisableColor() {
            return disableColor;
        }

        @Override
        public long getTextColor() {
            return textColor;
        }

        @Override
        public long getModalScreenFullImgBackColor() {
            return modalScreenFullImgBackColor;
        }

        @Override
        public long getChipsTextColor() {
            return chipsTextColor;
        }

        @Override
        public long getLoginFieldTextColor() {
            return loginFieldTextColor;
        }

        @Override
        public long getLoginTextColor() {
            return loginTextColor;
        }

        @Override
        public long getModalGalleryCameraBackColor() {
            return modalGalleryCameraBackColor;
        }
    };

    /**
     * Always returns the single dark object created when ColorSchemeKt is initialized. Nothing in
     * this class chooses between light and dark, so callers must pick the getter.
     */
    public static final ComposeColorScheme getDarkColorScheme() {
        return darkColorScheme;
    }

    /**
     * Returns the single light object. It is created before the dark one during class
     * initialization, and creating it also initializes AppBrandColorScheme through instance.
     */
    public static final ComposeColorScheme getLightColorScheme() {
        return lightColorScheme;
    }
}
