/*
 * Keeps the TabLayout's selected-tab indicator coloured with the palette's UI active colour
 * through updateByDynamicResources.
 */
package ru.galnelio.dynamic_colors.ktx

import com.google.android.material.tabs.TabLayout
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

fun TabLayout.applyDynamicUiActiveColorToTabSelectedIndicatorColor(
  dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) {
  fun bindColor(colors: ColorResources, view: TabLayout) {
    // Only the indicator changes here; tab text and icon colours are left as they are.
    view.setSelectedTabIndicatorColor(colors.getUiActiveColor())
  }

  updateByDynamicResources(
    dynamicResources = dynamicColors,
    update = ::bindColor
  )
}
