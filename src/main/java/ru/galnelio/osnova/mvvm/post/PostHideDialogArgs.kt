/*
 * Holds the two arguments the hide dialog needs and rebuilds them from a Bundle. It throws if
 * either key is absent rather than falling back to a default.
 */
package ru.galnelio.osnova.mvvm.post

import android.os.Bundle
import androidx.navigation.NavArgs

data class PostHideDialogArgs(
    val isSubsiteHidingAvailable: Boolean,
    val contentId: Int
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostHideDialogArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = PostHideDialogArgs::class.java.classLoader
            val isSubsiteHidingAvailable : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would look like a real false. getInt and 0 below have the same problem.
            if (bundle.containsKey("isSubsiteHidingAvailable")) {
                isSubsiteHidingAvailable = bundle.getBoolean("isSubsiteHidingAvailable")
            } else {
                throw IllegalArgumentException("Required argument \"isSubsiteHidingAvailable\" is missing and does not have an android:defaultValue")
            }
            val contentId : Int
            if (bundle.containsKey("contentId")) {
                contentId = bundle.getInt("contentId")
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            return PostHideDialogArgs(isSubsiteHidingAvailable, contentId)
        }
    }
}
