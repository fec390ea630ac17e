/*
 * Rebuilds the default-feed dialog's three integer arguments from a navigation Bundle. Each key is
 * checked before it is read, and the first missing one throws IllegalArgumentException, so no
 * partly filled args object is ever built.
 */
package ru.galnelio.osnova.mvvm.preference.feedbydefault

import android.os.Bundle

import androidx.navigation.NavArgs

data class PreferencesFeedByDefaultDialogArgs(
    val ownerNavGraphId: Int,
    val defaultFeedTypeId: Int,
    val myFeedSortingTypeId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreferencesFeedByDefaultDialogArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = PreferencesFeedByDefaultDialogArgs::class.java.classLoader
            val __ownerNavGraphId : Int
            // containsKey comes first because getInt returns 0 for an absent key, and that 0 would
            // look like a real id.
            if (bundle.containsKey("ownerNavGraphId")) {
                __ownerNavGraphId = bundle.getInt("ownerNavGraphId")
            } else {
                throw IllegalArgumentException("Required argument \"ownerNavGraphId\" is missing and does not have an android:defaultValue")
            }
            val __defaultFeedTypeId : Int
            if (bundle.containsKey("defaultFeedTypeId")) {
                __defaultFeedTypeId = bundle.getInt("defaultFeedTypeId")
            } else {
                throw IllegalArgumentException("Required argument \"defaultFeedTypeId\" is missing and does not have an android:defaultValue")
            }
            val __myFeedSortingTypeId : Int
            if (bundle.containsKey("myFeedSortingTypeId")) {
                __myFeedSortingTypeId = bundle.getInt("myFeedSortingTypeId")
            } else {
                throw IllegalArgumentException("Required argument \"myFeedSortingTypeId\" is missing and does not have an android:defaultValue")
            }
            // Values go in by position, in declaration order: graph id, feed type id, then sorting
            // id.
            return PreferencesFeedByDefaultDialogArgs(__ownerNavGraphId, __defaultFeedTypeId,
                    __myFeedSortingTypeId)
        }
    }
}
