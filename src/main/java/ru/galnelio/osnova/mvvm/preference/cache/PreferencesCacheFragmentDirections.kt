/*
 * Builds the navigation request that opens the auto-clear cache dialog from the cache preferences
 * screen. It carries the current period under the "param" key that
 * AutoClearCacheDialogArgs.fromBundle reads back. Callers get it only through the companion
 * factory, because the outer class cannot be instantiated.
 */
package ru.galnelio.osnova.mvvm.preference.cache

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galnelio.feature_cache.model.AutoClearCachePeriod
import ru.galnelio.osnova.R

class PreferencesCacheFragmentDirections private constructor() {
  data class ActionPreferencesCacheToAutoClearCacheDialog(
    val param: AutoClearCachePeriod
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_preferences_cache_to_auto_clear_cache_dialog

    /**
     * A new Bundle is built on each access. The period is stored as Parcelable if its class
     * supports that, otherwise as Serializable, and the runtime check throws when the class
     * supports neither.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AutoClearCachePeriod::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AutoClearCachePeriod::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(AutoClearCachePeriod::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionPreferencesCacheToAutoClearCacheDialog(param: AutoClearCachePeriod): NavDirections =
        ActionPreferencesCacheToAutoClearCacheDialog(param)
  }
}
