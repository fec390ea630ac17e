/*
 * Registers a binder with updateByDynamicResources that sets the view's background tint to the
 * palette's icon active colour.
 */
package ru.galnelio.dynamic_colors.ktx

import android.content.res.ColorStateList
import android.view.View
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

fun View.applyDynamicIconActiveColorToBackgroundTintColor(
  dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) {
  fun bindColor(colors: ColorResources, view: View) {
    // valueOf builds a list with a single colour for every state, so pressed or disabled
    // backgrounds get the same tint.
    view.backgroundTintList = ColorStateList.valueOf(colors.getIconActiveColor())
  }

  updateByDynamicResources(
    dynamicResources = dynamicColors,
    update = ::bindColor
  )
}
