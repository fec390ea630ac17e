/*
 * Binds a TextView's link colour to the palette, passing a local function reference to
 * updateByDynamicResources as the update callback.
 */
package ru.galnelio.dynamic_colors.ktx

import android.widget.TextView
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

/**
 * Меняет [TextView.setLinkTextColor] в зависимости от [ColorResources.getTextActiveColor].
 */
fun TextView.applyDynamicTextActiveColorToTextLinkColor(
  dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) {
  fun bindColor(colors: ColorResources, view: TextView) {
    // setLinkTextColor affects link spans such as URLSpan and leaves the ordinary text colour
    // alone.
    view.setLinkTextColor(colors.getTextActiveColor())
  }

  updateByDynamicResources(
    dynamicResources = dynamicColors,
    update = ::bindColor
  )
}
