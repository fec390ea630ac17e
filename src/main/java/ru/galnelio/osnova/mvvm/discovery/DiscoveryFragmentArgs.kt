/*
 * Rebuilds the navigation argument holder from a Bundle. fromBundle reads the optional "data"
 * entry, throws when the Data type is neither Parcelable nor Serializable, and uses null when the
 * key is absent; equality, hashing and toString depend only on data.
 */
package ru.galnelio.osnova.mvvm.discovery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class DiscoveryFragmentArgs(
    @JvmField
    val data: DiscoveryFragment.Data? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiscoveryFragmentArgs {
      // The Bundle needs this class loader set before reading so that a Parcelable Data value can
      // be unmarshalled.
      bundle.classLoader = DiscoveryFragmentArgs::class.java.classLoader
      val __data : DiscoveryFragment.Data?
      if (bundle.containsKey("data")) {
        // This check looks at the declared Data class, not the stored value, so its result is the
        // same on every call.
        if (Parcelable::class.java.isAssignableFrom(DiscoveryFragment.Data::class.java) ||
            Serializable::class.java.isAssignableFrom(DiscoveryFragment.Data::class.java)) {
          __data = bundle.get("data") as DiscoveryFragment.Data?
        } else {
          throw UnsupportedOperationException(DiscoveryFragment.Data::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __data = null
      }
      return DiscoveryFragmentArgs(__data)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscoveryFragmentArgs) return false
    if (data != other.data) return false
    return true
  }

  override fun hashCode(): Int {
    // Null data hashes to 0, so two empty argument objects are equal and hash alike.
    return data?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "DiscoveryFragmentArgs(" +
          "data=$data" +
        ")"
  }
}
