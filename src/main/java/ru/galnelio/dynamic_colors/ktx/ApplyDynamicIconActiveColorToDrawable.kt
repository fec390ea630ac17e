/*
 * Tints a drawable supplied by the caller with the palette's icon active colour and passes it to
 * setter. The caller decides where on the view the drawable goes.
 */
package ru.galnelio.dynamic_colors.ktx

import android.graphics.drawable.Drawable
import android.view.View
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources

fun <T : View> T.applyDynamicIconActiveColorToDrawable(
  dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
  drawable: Drawable,
  setter: T.(Drawable) -> Unit
) {
  fun bindColor(colors: ColorResources, view: T) {
    // The same captured drawable is re-tinted on each bind, and the view receives it only after it
    // is coloured.
    drawable.setTint(colors.getIconActiveColor())
    view.setter(drawable)
  }

  updateByDynamicResources(
    dynamicResources = dynamicColors,
    update = ::bindColor
  )
}
