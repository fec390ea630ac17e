/*
 * Checks that publishing a post first saves it and then publishes it under the id the save
 * returned. It uses a fake EditorRepository that records each update and publish call as a string,
 * so one list shows both the order and the ids. The fake's update always answers with the model
 * given id 42. Its publish answers with whatever Result the test built it with, which lets the
 * test make the server refuse with a chosen error code.
 */
package ru.galnelio.domain_editor.usecase

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.domain_editor.EditorRepository
import ru.galnelio.domain_editor.exception.ProLimitationsExceedException
import ru.galnelio.feature_editor_ui.ktx.asErrorType
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.osnova.exception.ServiceException

/** Publishing saves the post first, then publishes it; the server's Pro limit becomes its own error. */
class PublishPostUseCaseTest {

    /**
     * The draft has id 0, which is why the first recorded call is "update 0".
     */
    private val draft = PostEditorModel(0, "t", 1, 0, false, emptyList(), false, true, false, false, null, null, null)
    private val saved = draft.copy(id = 42)

    /**
     * The three read methods throw, so any call to them fails the test. Publish records its id and
     * then returns the Result the fake was built with.
     */
    private class Repository(val publish: Result<Unit>) : EditorRepository {
        val calls = mutableListOf<String>()
        override suspend fun getEditorPost(id: Long, revisionId: Long?) = error("not used")
        override suspend fun getPostHistoryVersions(id: Long) = error("not used")
        override suspend fun getRepostData(id: Long) = error("not used")
        override suspend fun publishPost(id: Long) = publish.also { calls += "publish $id" }
        override suspend fun updateEditorPost(editorModel: PostEditorModel) =
            Result.success(editorModel.copy(id = 42)).also { calls += "update ${editorModel.id}" }
    }

    /**
     * Builds a failed Result holding a ServiceException with status 400 and the given error code,
     * as a server refusal.
     */
    private fun serverError(code: String) = Result.failure<Unit>(ServiceException("m", ServiceException.Error(400, ServiceException.Error.Info(code))))

    @Test
    fun publishesTheSavedPost() = runBlocking {
        val repository = Repository(Result.success(Unit))
        // The use case returns the saved model, with id 42, rather than the draft it was given.
        assertEquals(saved, PublishPostUseCase(repository)(draft).getOrThrow())
        assertEquals(listOf("update 0", "publish 42"), repository.calls)
    }

    @Test
    fun refusalsStayFailures() = runBlocking {
        // The Pro limit code is turned into its own exception type, which the editor then maps to
        // ErrorType.ProLimitationsExceed.
        val pro = PublishPostUseCase(Repository(serverError("PRO_LIMIT_EXCEED")))(draft)
        assertTrue(pro.exceptionOrNull() is ProLimitationsExceedException)
        assertEquals(ErrorType.ProLimitationsExceed, pro.exceptionOrNull()!!.asErrorType()) // the editor's dialog
        // Any other code passes through untouched: assertSame checks that the very same exception
        // object comes back, not a copy or wrapper.
        val other = serverError("POST_BANNED")
        assertSame(other.exceptionOrNull(), PublishPostUseCase(Repository(other))(draft).exceptionOrNull())
    }
}
