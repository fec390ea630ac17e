/*
 * Chooses the DARK or LIGHT palette variant from the night-mode bits of the context configuration.
 */
package ru.galnelio.dynamic_colors.ktx

import android.content.Context
import android.content.res.Configuration
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources

/**
 * Синхронизировать активный цвет с системной темой.
 */
fun DynamicResources<ColorResources, ColorResources.Variants>.syncWithTheme(context: Context) {
  // If the context has no resources, the function returns and the current variant stays as it was.
  val configuration = context.resources?.configuration ?: return
  // Masking isolates the night bits, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both fall
  // through to LIGHT.
  if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
    setVariant(ColorResources.Variants.DARK)
  } else {
    setVariant(ColorResources.Variants.LIGHT)
  }
}
