package ru.galnelio.osnova.modules.entries

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Identifies the entry a screen opens: its id and the section it was opened from (empty when the
 * caller has none). It travels in navigation arguments, hence Parcelable.
 */
@Parcelize
data class EntryKey(
    val id: Int,
    val section: String
) : Parcelable
