package ru.galnelio.core_model.editor

data class PostEditorModel(
    val id: Long,
    val title: String,
    val userId: Long,
    val topicId: Long,
    val isPublished: Boolean,
    val blocks: List<*>,
    val isAdult: Boolean,
    val canEditIsAdult: Boolean,
    val isUserPro: Boolean,
    val isModeratorFeature: Boolean,
    val url: String?,
    val repostData: RepostModel?,
    val currentVersionId: Long?,
) {
    /**
     * Empty companion lets extensions be called as PostEditorModel.name().
     */
    companion object
}
