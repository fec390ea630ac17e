package ru.galnelio.feature_editor_ui.post

data class PostConfig(
    val contentId: Long,
    val topicId: Long,
    val userId: Long,
    val isPublished: Boolean,
    val isAdult: Boolean,
    val canEditIsAdult: Boolean,
    val isUserPro: Boolean,
    val isModeratorFeature: Boolean,
    val currentVersionId: Long?,
    val url: String?,
) {
    /**
     * An empty companion still lets extension functions be declared on PostConfig.Companion.
     */
    companion object
}

/**
 * The config of a post not loaded yet: no ids, nothing published or allowed.
 */
fun PostConfig.Companion.empty() = PostConfig(
    contentId = 0L,
    topicId = 0L,
    userId = 0L,
    isPublished = false,
    isAdult = false,
    canEditIsAdult = false,
    isUserPro = false,
    isModeratorFeature = false,
    currentVersionId = null,
    url = null,
)
