/*
 * Parcelable holder of an editor's id, optional name and avatar.
 */
package ru.galnelio.osnova.db.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubsiteEditorPojo(
    val id: Int,
    val name: String?,
    val avatarUrl: String?
): Parcelable
