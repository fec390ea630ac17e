package ru.galnelio.feature_analytics.model

import android.view.View

/**
 * Snapshot of a content item's visibility in the viewport together with its [ContentModel].
 */
data class ContentSnapshotModel(
    val itemVisibility: Int,
    val viewportCoverage: Int,
    val contentModel: ContentModel,
    val debugToRemoveAnchorView: View,
)
