package ru.galnelio.feature_statistics.mvvm.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostStatisticsParam(
    val postId: Long
) : Parcelable
