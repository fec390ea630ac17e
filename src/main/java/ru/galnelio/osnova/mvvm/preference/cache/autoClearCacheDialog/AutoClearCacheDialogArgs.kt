/*
 * Rebuilds the dialog's typed argument from a Bundle. It expects the period under "param", as
 * written by the cache screen's directions, and fails fast when the value is absent, null or of an
 * unsupported type.
 */
package ru.galnelio.osnova.mvvm.preference.cache.autoClearCacheDialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galnelio.feature_cache.model.AutoClearCachePeriod

data class AutoClearCacheDialogArgs(
  val param: AutoClearCachePeriod
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AutoClearCacheDialogArgs {
      // Lets the Bundle unmarshal app-defined classes when the value is read below.
      bundle.setClassLoader(AutoClearCacheDialogArgs::class.java.classLoader)
      val __period : AutoClearCachePeriod?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(AutoClearCachePeriod::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoClearCachePeriod::class.java)) {
          // A bundle that maps "param" to null passes the key check but throws here, while a
          // bundle without the key throws in the outer else.
          __period = bundle.get("param") as AutoClearCachePeriod?
          if (__period == null) {
            throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AutoClearCachePeriod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return AutoClearCacheDialogArgs(__period)
    }
  }
}
