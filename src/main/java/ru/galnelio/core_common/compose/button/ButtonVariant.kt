package ru.galnelio.core_common.compose.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.mediumTitleMedium
import ru.galnelio.core_theme.subheadMedium

/**
 * Size preset for a button. Every dimension and the text style are fixed at construction and never
 * change afterwards. As the button draws them: iconPadding is the corner radius,
 * horizontalPadding the icon size, verticalPadding the gap after the icon and iconSize the text
 * height.
 */
sealed class ButtonVariant(
    @JvmField val height: Int,
    @JvmField val iconPadding: Int,
    @JvmField val horizontalPadding: Int,
    @JvmField val verticalPadding: Int,
    @JvmField val iconSize: Int,
    @JvmField val startPadding: Int,
    @JvmField val endPadding: Int,
    @JvmField val textStyle: TextStyle,
) {

    /**
     * One shared instance; every XLarge compares equal.
     */
    // Values in constructor order: height 48, iconPadding 12, horizontal 24, vertical 7,
    // iconSize 24, start 15, end 19.
    data object XLarge : ButtonVariant(48, 12, 24, 7, 24, 15, 19, mediumTitleMedium)

    data object Medium : ButtonVariant(34, 10, 20, 6, 22, 9, 12, subheadMedium)

    /**
     * Unlike the singleton presets, each instance carries its own textColor. That color feeds the
     * text style, equality and hashCode.
     */
    // iconPadding is zero here. The text style is built from mediumTitle together with
    // textColor.
    data class XXLarge(val textColor: Color) :
        ButtonVariant(52, 0, 24, 16, 24, 16, 16, mediumTitle.copy(color = textColor))
}
