package ru.galnelio.core_utils.text

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Text given either as a plain string or as a string resource, resolved against [Resources].
 */
sealed interface Text : Parcelable {

    @Parcelize
    data class Plain(val string: String) : Text {
        override fun resolve(resources: Resources) = string
    }

    /**
     * Only the id is stored. The string is looked up on each resolve against the Resources passed
     * in.
     */
    @Parcelize
    data class Resource(@StringRes val resourceId: Int) : Text {
        override fun resolve(resources: Resources): String = resources.getString(resourceId)
    }

    fun resolve(resources: Resources): String

}
