/*
 * Holds the settings for one preference row, passed to a PreferenceItem constructor that copies
 * the shared fields. Every property has a default, so PreferenceViewInfo() describes an untitled,
 * enabled row with no-op callbacks, left gravity and a bottom divider. As a data class it can be
 * copied with only some fields changed.
 */
package ru.galnelio.osnova.view.widget.preference

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import ru.galnelio.osnova.R

data class PreferenceViewInfo(
    val title: String? = null,
    val summary: String? = null,
    val titleRes: Int = 0,
    val summaryRes: Int = 0,
    val list: List<String>? = null,
    @ColorRes val titleColorRes: Int = 0,
    val arrowColorRes: Int = 0,
    val titleDrawableIcon: Drawable? = null,
    val dynamicColors: List<Int>? = null,

    val sharedPreferencesName: String? = null,
    val initial: Any? = null,

    val itemTopMargin: Int? = null,
    val itemBottomMargin: Int? = null,
    val itemStartMargin: Int? = null,
    val itemEndMargin: Int? = null,

    val isEnabled: Boolean = true,
    val isBottomDividerEnabled: Boolean = true,

    val onClick: (View) -> Unit = {},
    val onLongClick: (View) -> Unit = {},
    val onChange: () -> Unit = {},
    val onCheckedChange: (Boolean) -> Unit = {},
    @StyleRes val alertDialogStyleRes: Int = R.style.AlertDialogStyle,
    val titleGravity: Int = Gravity.LEFT
)
