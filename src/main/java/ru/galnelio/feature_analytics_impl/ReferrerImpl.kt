/*
 * Holds the referrer type in memory, starting at POST until update replaces it.
 */
package ru.galnelio.feature_analytics_impl

import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.Referrer.Type

class ReferrerImpl : Referrer {
  private var type: Type = Type.POST

  override fun update(type: Type) {
    this.type = type
  }

  override val current: Type
    get() = type
}
