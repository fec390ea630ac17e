/*
 * Keeps a SwitchCompat's thumb and track tinted from the palette. A local binder is handed to
 * updateByDynamicResources, and that binder calls applyThumbColors with the UI active colour.
 * applyThumbColors builds checked and unchecked tint lists, with theme resources for the off
 * colours. It then overrides both lists with the disabled colours if the switch is disabled.
 */
package ru.galnelio.dynamic_colors.ktx

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.osnova.theme.R

/**
 * Меняет оттенок [SwitchCompat.getThumbDrawable] и [SwitchCompat.getTrackDrawable]
 * в зависимости от значения [ColorResources.getUiActiveColor].
 */
fun SwitchCompat.applyDynamicActiveThumbColor(
  dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) {
  fun bindColor(colors: ColorResources, view: SwitchCompat) {
    view.applyThumbColors(colors.getUiActiveColor())
  }

  updateByDynamicResources(
    dynamicResources = dynamicColors,
    update = ::bindColor
  )
}

private fun SwitchCompat.applyThumbColors(thumbOnColor: Int) {
  val colorValue = Color.valueOf(thumbOnColor)
  // Keeps the thumb's RGB at 0.2 alpha; for example, opaque 0xFF2196F3 becomes 0x332196F3, since
  // 0.2 × 255 rounds to 51.
  val trackOnColor = Color.valueOf(colorValue.red(), colorValue.green(), colorValue.blue(), 0.2F).toArgb()
  val thumbOffColor = toColor(R.color.switch_thumb_off)
  val trackOffColor = toColor(R.color.switch_track_off)

  // ColorStateList picks the first spec that matches, so the empty fallback spec must come after
  // state_checked.
  val thumbColor = ColorStateList(
    arrayOf(
      intArrayOf(android.R.attr.state_checked),
      intArrayOf()
    ),
    intArrayOf(thumbOnColor, thumbOffColor)
  )
  val trackColor = ColorStateList(
    arrayOf(
      intArrayOf(android.R.attr.state_checked),
      intArrayOf()
    ),
    intArrayOf(trackOnColor, trackOffColor)
  )

  DrawableCompat.setTintList(thumbDrawable, thumbColor)
  DrawableCompat.setTintList(trackDrawable, trackColor)

  // isEnabled is read only when the colours are applied, so the disabled tint reflects the state
  // at that moment. Both entries hold the same colour, which makes checked and unchecked look
  // identical.
  if (!isEnabled) {
    val thumbDisabledColor = toColor(R.color.switch_thumb_disabled)
    val trackDisabledColor = toColor(R.color.switch_track_disabled)
    
    val thumbColor = ColorStateList(
      arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
      ),
      intArrayOf(thumbDisabledColor, thumbDisabledColor)
    )
    val trackColor = ColorStateList(
      arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
      ),
      intArrayOf(trackDisabledColor, trackDisabledColor)
    )

    DrawableCompat.setTintList(thumbDrawable, thumbColor)
    DrawableCompat.setTintList(trackDrawable, trackColor)
  }
}

/**
 * Resolves the resource through the switch's context so that themed and night-mode values apply.
 */
private fun SwitchCompat.toColor(@ColorRes colorRes: Int): Int {
  return ContextCompat.getColor(context, colorRes)
}
