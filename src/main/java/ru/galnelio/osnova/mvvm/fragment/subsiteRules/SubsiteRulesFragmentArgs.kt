/*
 * Carries the required integer subsiteId for the subsite rules screen and rebuilds it from either
 * a Bundle or a SavedStateHandle. Both factories throw IllegalArgumentException when the key is
 * absent, because no default value exists.
 */
package ru.galnelio.osnova.mvvm.fragment.subsiteRules

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubsiteRulesFragmentArgs(
  val subsiteId: Int,
) : NavArgs {
  
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubsiteRulesFragmentArgs {
      // The bundle unparcels its values with this class's loader, so the loader is set before
      // anything is read.
      bundle.setClassLoader(SubsiteRulesFragmentArgs::class.java.classLoader)
      val __subsiteId : Int
      // The key is checked first because getInt returns 0 for a missing key, which would otherwise
      // pass without an error.
      if (bundle.containsKey("subsiteId")) {
        __subsiteId = bundle.getInt("subsiteId")
      } else {
        throw IllegalArgumentException("Required argument \"subsiteId\" is missing and does not have an android:defaultValue")
      }
      return SubsiteRulesFragmentArgs(__subsiteId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubsiteRulesFragmentArgs {
      val __subsiteId : Int?
      if (savedStateHandle.contains("subsiteId")) {
        __subsiteId = savedStateHandle["subsiteId"]
        // A key that is present but holds null is also rejected, because subsiteId is a non-null
        // Int.
        if (__subsiteId == null) {
          throw IllegalArgumentException("Argument \"subsiteId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subsiteId\" is missing and does not have an android:defaultValue")
      }
      return SubsiteRulesFragmentArgs(__subsiteId)
    }
  }
}
