/*
 * Abstract palette tied to DynamicResources with LIGHT and DARK variants. Subclasses supply
 * accent, and the icon, text and UI active-colour getters all return it through activeColor.
 */
package ru.galnelio.dynamic_colors

import androidx.annotation.ColorInt
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ResourcesPrototype

abstract class ColorResources(dynamicResources: DynamicResources<*, *>) : ResourcesPrototype<ColorResources.Variants>(dynamicResources) {
  enum class Variants : ResourcesPrototype.Variant {
    LIGHT, DARK;

    /**
     * Returns the enum constant name, so the variants are identified as "LIGHT" and "DARK".
     */
    override fun getName(): String {
      return name
    }
  }

  /**
   * Акцентный цвет
   */
  @set:ColorInt
  abstract var accent: Int

  /**
   * Цвет иконок
   */
  @get:ColorInt
  val activeColor: Int get() = accent
  @ColorInt
  fun getIconActiveColor(): Int {
    return activeColor
  }

  @set:ColorInt
  abstract var mysteryEgg: Int
  @ColorInt
  fun getTextActiveColor(): Int {
    return activeColor
  }

  /**
   * Цвет ui
   */
  @ColorInt
  fun getUiActiveColor(): Int {
    return activeColor
  }
}
