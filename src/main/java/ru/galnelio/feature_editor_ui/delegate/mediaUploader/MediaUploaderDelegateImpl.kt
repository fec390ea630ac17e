/*
 * Attaches picked files to a post editor as media items and uploads them. When a file is selected,
 * it is resolved and size-checked on the IO dispatcher. On Main, an item keyed by its media path
 * is appended to a pending MediaBlock, or to a newly inserted one. A lazily started upload then
 * either applies the returned content to that item or removes the item and reports an error.
 * initMediaUploaderDelegate must run first. Two maps link item ids to their block and to their
 * running upload job, which is what lets removeMediaItem and cancelUploadsForBlock undo both the
 * item and its upload.
 */
package ru.galnelio.feature_editor_ui.delegate.mediaUploader

import android.net.Uri
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.core_utils.contentResolver.FileContentResolver
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase
import ru.galnelio.domain_andropov.usecase.exceptions.AudioTooBigException
import ru.galnelio.domain_andropov.usecase.exceptions.ImageTooBigException
import ru.galnelio.domain_andropov.usecase.exceptions.VideoTooBigException
import ru.galnelio.feature_editor_ui.exception.EditorBlocksDelegateException
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.post.block.MediaBlock
import ru.galnelio.feature_editor_ui.post.block.MediaData
import ru.galnelio.feature_editor_ui.post.ktx.getMediaPath
import ru.galnelio.feature_editor_ui.post.ktx.toDefaultFocusState
import ru.galnelio.feature_editor_ui.provider.ApplyContentToMediaBlockProvider
import ru.galnelio.feature_editor_ui.provider.ApplyErrorToMediaBlockProvider
import ru.galnelio.feature_editor_ui.provider.MediaBlockProvider
import ru.galnelio.feature_editor_ui.provider.MediaItemProvider

class MediaUploaderDelegateImpl @Inject constructor(
    private val uploadFileUseCase: UploadFileUseCase,
    private val validateFileSizeUseCase: ValidateFileSizeUseCase,
    private val applyContentToMediaBlockProvider: ApplyContentToMediaBlockProvider,
    applyErrorToMediaBlockProvider: ApplyErrorToMediaBlockProvider,
    mediaItemProvider: MediaItemProvider,
    mediaBlockProvider: MediaBlockProvider,
    private val fileContentResolver: FileContentResolver,
) : MediaUploaderDelegate {
    /**
     * Concurrent so that upload coroutines and the main thread can both read and write it
     * safely.
     */
    private val uploadingJobs = ConcurrentHashMap<String, Job>()
    /**
     * Maps each media item id to the id of the block it was added to. It is filled with
     * putIfAbsent, so picking a file whose path is already mapped keeps the first block id.
     */
    private val mediaItemToBlockId = mutableMapOf<String, String>()

    /**
     * scope, editor and callback stay null until initMediaUploaderDelegate sets them; every
     * editing path reads them through checks that throw when they are missing.
     */
    private var scope: CoroutineScope? = null
    private var editor: PostEditor? = null
    private var mediaUploaderCallback: MediaUploaderDelegate.Callback? = null

    private val requireEditor: PostEditor
        get() = editor ?: throw EditorBlocksDelegateException("Editor has not been initiated. Call 'initMediaUploaderDelegate' first")

    /**
     * Consumed and cleared by the next onMediaSelected. If it names a MediaBlock, the new item is
     * appended to that block instead of a fresh block being inserted.
     */
    private var pendingBlockId: String? = null

    override fun initMediaUploaderDelegate(
        scope: CoroutineScope,
        editor: PostEditor,
        mediaUploaderCallback: MediaUploaderDelegate.Callback
    ) {
        this.scope = scope
        this.editor = editor
        this.mediaUploaderCallback = mediaUploaderCallback
    }

    override fun setPendingBlockId(blockId: String) {
        pendingBlockId = blockId
    }

    /**
     * An item with no entry in mediaItemToBlockId is ignored. Otherwise the mapping and the upload
     * job are dropped first, and the item is then removed from its block; the whole block is
     * deleted when that item was its last one.
     */
    override fun removeMediaItem(mediaItemId: String) {
        val blockId = mediaItemToBlockId.remove(mediaItemId) ?: return
        val uploadingJob = uploadingJobs.remove(mediaItemId)
        // ManualCancelException is a CancellationException, so the upload's failure handler skips
        // it and no ImpossibleMedia error is reported.
        uploadingJob?.cancel(ManualCancelException())

        // If the block is gone or is no longer a MediaBlock, only the mapping and the job are
        // cleared.
        val block = requireEditor.postBlocks.findBlockById(blockId) as? MediaBlock ?: return
        val updatedItems = block.items.filter { it.id != mediaItemId }
        val updatedBlock = block.copy(items = updatedItems)
        if (updatedItems.isNotEmpty()) {
            requireEditor.replaceBlock(updatedBlock.id, updatedBlock)
        } else {
            requireEditor.removeBlock(block.id)
        }
    }

    /**
     * Does nothing unless the id names a MediaBlock. The block is removed before its items'
     * bookkeeping is cleared.
     */
    override fun cancelUploadsForBlock(blockId: String) {
        val block = requireEditor.postBlocks.findBlockById(blockId) as? MediaBlock ?: return
        requireEditor.removeBlock(blockId)

        // Drop the mappings and uploads of the block's items that are mapped to this block.
        val blockItemIds = block.items.map { it.id }.toSet()
        // Example: the block has items {a, b} and the map is {a→X, b→Y, c→X}, where X is this
        // block's id. Only a lies in both sets, so only a's mapping and upload are dropped.
        val blockItemIdsToBlockId = mediaItemToBlockId.filterValues { it == block.id }
        val missingBlockItemIds = (blockItemIds intersect blockItemIdsToBlockId.keys)
        missingBlockItemIds.forEach { mediaId ->
            mediaItemToBlockId.remove(mediaId)
            uploadingJobs.remove(mediaId)?.cancel(ManualCancelException())
        }
    }

    /**
     * The scope check runs before anything is launched, so a call made before initialization
     * throws at the caller rather than inside a coroutine.
     */
    override fun onMediaSelected(uri: Uri) {
        val scope = scope
            ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initMediaUploaderDelegate' first")
        scope.launch(Dispatchers.IO) {
            // A uri that cannot be resolved to a file ends the selection silently.
            val file = fileContentResolver.toFile(uri) ?: return@launch
            val result = validateFileSizeUseCase(ValidateFileSizeUseCase.Params(file))
            // Only image and video size failures reach the callback. AudioTooBigException and any
            // other failure end the coroutine without notice.
            result.onFailure { error ->
                val mediaErrorType = when (error) {
                    is ImageTooBigException -> ErrorType.TooBigImageSize(size = error.maxSize)
                    is VideoTooBigException -> ErrorType.TooBigVideoSize(size = error.maxSize)
                    is AudioTooBigException -> return@launch
                    else -> return@launch
                }
                // Runs on the IO dispatcher, not on Main.
                mediaUploaderCallback?.onMediaException(errorType = mediaErrorType)
                return@launch
            }
            // All editor and map changes from here on happen on the Main dispatcher.
            withContext(Dispatchers.Main) {
                val uploadFile = UploadFileUseCase.UploadFile.SystemFile(file = file)
                val pendingMediaBlock = pendingBlockId
                    ?.let { requireEditor.postBlocks.findBlockById(it) as? MediaBlock }
                // Cleared whether or not the pending id still names a MediaBlock.
                pendingBlockId = null

                val mediaData = MediaData.File(source = FileSource.Internal(uploadFile.file))
                // The media path is the item id and is the key in both maps.
                val mediaId = mediaData.getMediaPath()
                val mediaItem = MediaBlock.Item(id = mediaId, data = mediaData)

                // With no pending block, an empty MediaBlock is created and given just the new
                // item. With a pending block, the item is appended to that block's existing items.
                val updatedMediaBlock = (pendingMediaBlock ?: MediaBlock(emptyList(), ""))
                    .copy(items = (pendingMediaBlock?.items ?: emptyList()) + mediaItem)
                if (pendingMediaBlock == null) {
                    requireEditor.insertBlock(updatedMediaBlock, updatedMediaBlock.toDefaultFocusState())
                } else {
                    requireEditor.replaceBlock(updatedMediaBlock.id, updatedMediaBlock)
                }
                val blockId = updatedMediaBlock.id
                // The captured blockId is what the upload result uses later to find the block
                // again.
                mediaItemToBlockId.putIfAbsent(mediaId, blockId)

                val activeScope = this@MediaUploaderDelegateImpl.scope
                    ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initMediaUploaderDelegate' first")
                activeScope.launch {
                    val startingScope = this@MediaUploaderDelegateImpl.scope
                        ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initMediaUploaderDelegate' first")
                    // LAZY start keeps the body from running until the job is stored in
                    // uploadingJobs. This means the removal at the end of the upload always comes
                    // after the registration.
                    val job = startingScope.async(Dispatchers.Main, start = CoroutineStart.LAZY) {
                        // The upload runs on IO, and its result is handled back on Main.
                        runCatching { withContext(Dispatchers.IO) { uploadFileUseCase.execute(uploadFile) } }
                            .onSuccess { content ->
                                val block = requireEditor.postBlocks
                                    .findBlockById(blockId) as? MediaBlock
                                    ?: return@onSuccess

                                // The content is applied only to the item with this mediaId; any
                                // other items in the block are passed along inside the block.
                                val updatedBlock = applyContentToMediaBlockProvider.applyContent(
                                    block = block,
                                    andropov = content,
                                    mediaItemId = mediaId
                                )
                                requireEditor.replaceBlock(blockId, updatedBlock)
                            }
                            .onFailure {
                                // Cancellations, including ManualCancelException from the remove
                                // methods, leave the editor untouched and report nothing.
                                if (it !is CancellationException) {
                                    val block = requireEditor.postBlocks
                                        .findBlockById(blockId) as? MediaBlock
                                    block?.let { targetBlock ->
                                        val updatedItems = targetBlock.items
                                            .filter { item -> item.id != mediaId }
                                            .takeIf(List<MediaBlock.Item>::isNotEmpty)
                                        val updatedBlock = updatedItems?.let {
                                            targetBlock.copy(items = it)
                                        }
                                        updatedBlock?.let { safeUpdatedBlock ->
                                            requireEditor.replaceBlock(
                                                blockId,
                                                safeUpdatedBlock
                                            )
                                        } ?: requireEditor.removeBlock(blockId)

                                        // Reported only when the block still existed when the
                                        // failure arrived.
                                        mediaUploaderCallback?.onMediaException(errorType = ErrorType.ImpossibleMedia)
                                    }
                                }
                            }
                        // The upload has ended, whatever its outcome.
                        uploadingJobs.remove(mediaId)
                    }
                    // A job is stored only when no job is already registered under this media id.
                    if (!uploadingJobs.containsKey(mediaId)) {
                        uploadingJobs.putIfAbsent(mediaId, job)
                    }
                    job.start()
                }
            }
        }
    }

    /**
     * A data class with an optional message, used to mark cancellations made by the remove
     * methods.
     */
    private data class ManualCancelException(override val message: String? = null) : CancellationException()
}
