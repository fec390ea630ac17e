/*
 * Enumerates the new-entry check modes; @Parcelize makes the enum storable in a Parcel.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NewEntriesCheckerType : Parcelable {
    NONE,
    WEBSOCKET,
    API
}
