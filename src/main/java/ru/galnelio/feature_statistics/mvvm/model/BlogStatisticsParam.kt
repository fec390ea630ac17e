/*
 * Parcelable wrapper for a user id, so it can travel in a Bundle.
 */
package ru.galnelio.feature_statistics.mvvm.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlogStatisticsParam(
    val userId: String
) : Parcelable
