/*
 * Navigation arguments holding an optional BookmarksContainerParam, built from a Bundle by
 * fromBundle. A missing "param" key yields null. A present key is cast only after checking that
 * the type is Parcelable or Serializable; otherwise UnsupportedOperationException is thrown.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarksContainerParam

data class BookmarksContainerFragmentArgs(
  val param: BookmarksContainerParam? = null,
) : NavArgs {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookmarksContainerFragmentArgs {
      // The class loader is set before reading so a Parcelable value can be unmarshalled with this
      // app's classes.
      bundle.classLoader = BookmarksContainerFragmentArgs::class.java.classLoader
      val __param : BookmarksContainerParam?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(BookmarksContainerParam::class.java) ||
            Serializable::class.java.isAssignableFrom(BookmarksContainerParam::class.java)) {
          __param = bundle.get("param") as BookmarksContainerParam?
        } else {
          throw UnsupportedOperationException(BookmarksContainerParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __param = null
      }
      return BookmarksContainerFragmentArgs(__param)
    }
  }
}
