/*
 * Turns the editor's post payload into the editable post model, filling a missing id, title or
 * access flag with 0, an empty string or false, and mapping content blocks through the shared
 * block mapper. Repost data arrives as raw JSON and is decoded here into a full repost model.
 */
package ru.galnelio.data_editor.mapper

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import ru.galnelio.core_mapper.post.PostBlockMapper
import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.core_model.editor.RepostModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.blocks.EmbedBlockDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostItemDto
import ru.galnelio.osnova.sdk.model.post.EmbedPostDto

class PostEditorModelMapper @Inject constructor(
    private val postBlockMapper: PostBlockMapper,
    private val json: Json
) : Mapper<EditorPostItemDto, PostEditorModel> {

    override fun convert(data: EditorPostItemDto): PostEditorModel {
        // Serializers are looked up from the injected Json instance's own module, so any
        // contextual serializers it registers apply to both decodes below.
        val serializersModule = json.serializersModule

        return PostEditorModel(
            id = data.post.id ?: 0L,
            title = data.post.title ?: "",
            userId = data.post.userId,
            topicId = data.post.subsiteId,
            isPublished = data.post.isPublished,
            blocks = data.post.entry?.blocks?.let {
                postBlockMapper.convertAll(it)
            } ?: emptyList(),
            isAdult = data.post.isAdult,
            canEditIsAdult = data.editor?.accessLevels?.isAdult ?: false,
            isUserPro = data.editor?.accessLevels?.isPro ?: false,
            isModeratorFeature = data.editor?.accessLevels?.moderatorFeatures ?: false,
            url = data.post.url,
            repostData = data.post.repostData?.data?.let { jsonData ->
                // Full embedded post first; fall back to a bare reference for the original id
                val full = runCatching {
                    json.decodeFromJsonElement(serializersModule.serializer<EmbedPostDto>(), jsonData)
                }.getOrNull()

                // When the full embedded-post decode fails, the same JSON is decoded as a bare
                // reference only to recover the original id; this second decode is not wrapped, so
                // a payload of neither shape throws out of convert.
                val originalId = full?.originalId ?: run {
                    json.decodeFromJsonElement(serializersModule.serializer<EmbedBlockDto.ReferenceData>(), jsonData).originalId
                }
                val title = full?.title
                val author = full?.author?.name
                // With no full embedded post, title and author stay null and the repost counts as
                // not available.
                val isNotAvailable = full?.isNotAvailable ?: true

                RepostModel.Full(originalId, title, author, isNotAvailable)
            },
            currentVersionId = data.post.currentVersionId
        )
    }

}
