package ru.galnelio.domain_editor

import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.core_model.editor.PostHistoryVersionModel
import ru.galnelio.core_model.editor.RepostModel

interface EditorRepository {
    suspend fun getEditorPost(id: Long, revisionId: Long?): Result<PostEditorModel>

    suspend fun getPostHistoryVersions(id: Long): Result<List<PostHistoryVersionModel>>

    suspend fun getRepostData(id: Long): Result<RepostModel.Full>

    suspend fun publishPost(id: Long): Result<Unit>

    suspend fun updateEditorPost(editorModel: PostEditorModel): Result<PostEditorModel>
}
