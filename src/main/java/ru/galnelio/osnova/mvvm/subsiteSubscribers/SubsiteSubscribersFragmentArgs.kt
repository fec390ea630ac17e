/*
 * Builds the subscribers screen's argument holder from a Bundle or a SavedStateHandle, and both
 * paths read the single key "param". Either path throws IllegalArgumentException when the key is
 * missing or maps to null, so a returned instance always carries a non-null
 * SubsiteSubscribersParam.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.galnelio.osnova.mvvm.subsiteSubscribers.model.SubsiteSubscribersParam

data class SubsiteSubscribersFragmentArgs(
  val param: SubsiteSubscribersParam
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubsiteSubscribersFragmentArgs {
      // The Bundle needs the app's class loader to unparcel the app's own Parcelable type, or it
      // may not find the class when reading "param".
      bundle.classLoader = SubsiteSubscribersFragmentArgs::class.java.classLoader
      val __param : SubsiteSubscribersParam?
      if (bundle.containsKey("param")) {
        // SubsiteSubscribersParam implements Parcelable, so this check passes and the
        // UnsupportedOperationException branch is not reached for it.
        if (Parcelable::class.java.isAssignableFrom(SubsiteSubscribersParam::class.java) ||
            Serializable::class.java.isAssignableFrom(SubsiteSubscribersParam::class.java)) {
          __param = bundle.get("param") as SubsiteSubscribersParam?
        } else {
          throw UnsupportedOperationException(SubsiteSubscribersParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return SubsiteSubscribersFragmentArgs(__param)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubsiteSubscribersFragmentArgs {
      val __param : SubsiteSubscribersParam?
      if (savedStateHandle.contains("param")) {
        __param = savedStateHandle["param"]
        // A key stored with a null value still passes contains, so null is rejected separately
        // here.
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return SubsiteSubscribersFragmentArgs(__param)
    }
  }
}
