/*
 * Turns a picked audio Uri into an uploaded audio block in the post editor. The Uri is resolved to
 * a file and its size is checked. A loading block is then inserted, and the file is uploaded in
 * the background. On success the block becomes a ready block; on failure it is removed.
 * initAudioUploaderDelegate must run first, because it stores the scope, editor and callback that
 * every later step reads. The two maps link each file to its running upload and each block id to
 * its file.
 */
package ru.galnelio.feature_editor_ui.delegate.audioUploader

import android.net.Uri
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.core_utils.contentResolver.FileContentResolver
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase.UploadFile.SystemFile
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase
import ru.galnelio.domain_andropov.usecase.exceptions.AudioTooBigException
import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor_ui.exception.EditorBlocksDelegateException
import ru.galnelio.feature_editor_ui.mapper.AudioAndropovModelMapper
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.post.block.AudioBlock
import ru.galnelio.feature_editor_ui.provider.ApplyContentToAudioBlockProvider
import ru.galnelio.feature_editor_ui.provider.AudioBlockProvider
import ru.galnelio.osnova.usecase.Either
import timber.log.Timber

class AudioUploaderDelegateImpl @Inject constructor(
    private val uploadFileUseCase: UploadFileUseCase,
    private val validateFileSizeUseCase: ValidateFileSizeUseCase,
    applyContentToAudioBlockProvider: ApplyContentToAudioBlockProvider,
    audioBlockProvider: AudioBlockProvider,
    private val fileContentResolver: FileContentResolver
) : AudioUploaderDelegate {
    /**
     * Stays null until initAudioUploaderDelegate stores it, and so do the editor and callback
     * below.
     */
    private var scope: CoroutineScope? = null
    private var editor: PostEditor? = null
    private var callback: AudioUploaderDelegate.Callback? = null

    /**
     * Holds at most one running upload per file, which the upload coroutine removes when it
     * finishes.
     */
    private val uploadingJobs = ConcurrentHashMap<SystemFile, Deferred<Unit>>()

    // Block id to the file uploaded for that block
    private val pendingFiles = ConcurrentHashMap<String, SystemFile>()

    /**
     * Throws instead of returning null, so a call made before init fails loudly.
     */
    private fun requireScope() = scope
        ?: throw EditorBlocksDelegateException("Scope has not been initiated. Call 'initAudioUploaderDelegate' first")

    private fun requireEditor() = editor
        ?: throw EditorBlocksDelegateException("Editor has not been initiated. Call 'initAudioUploaderDelegate' first")

    /**
     * Calling this again replaces the stored references, and later work uses the new ones.
     */
    override fun initAudioUploaderDelegate(
        editor: PostEditor,
        callback: AudioUploaderDelegate.Callback,
        scope: CoroutineScope
    ) {
        this.editor = editor
        this.callback = callback
        this.scope = scope
    }

    override fun onAudioSelected(uri: Uri) {
        requireScope().launch(Dispatchers.IO) {
            // A Uri that cannot be resolved to a file ends the selection silently, with no block
            // inserted.
            val file = fileContentResolver.toFile(uri) ?: return@launch
            val validationResult = validateFileSizeUseCase(ValidateFileSizeUseCase.Params(file))

            // Only AudioTooBigException reaches the callback, with the allowed maximum size; any
            // other validation failure drops the selection silently. The callback runs on the IO
            // dispatcher here.
            validationResult.exceptionOrNull()?.let { exception ->
                val tooBigException = exception as? AudioTooBigException ?: return@launch
                callback?.onAudioSizeException(ErrorType.TooBigAudioSize(tooBigException.maxSize))
                return@launch
            }

            // Editor changes run on the Main dispatcher.
            withContext(Dispatchers.Main) {
                val systemFile = SystemFile(file)
                val data = AudioBlock.Data.File(FileSource.Internal(file))
                val audioBlock = AudioBlock(data, AudioBlock.State.Loading)

                requireEditor().insertBlock(audioBlock, null)
                requireEditor().focusNext(audioBlock.id)
                // The id is recorded before the upload starts, so the upload's result handlers can
                // find this block.
                pendingFiles.putIfAbsent(audioBlock.id, systemFile)

                requireScope().launch {
                    // Only one upload runs per file
                    if (!uploadingJobs.containsKey(systemFile)) {
                        // LAZY start ensures the deferred is stored in uploadingJobs before its
                        // body runs. Otherwise a fast upload could reach the removal at the end
                        // before the put, and the stale entry would then block any later upload of
                        // this file.
                        val deferred = requireScope().async<Unit>(Dispatchers.IO, start = CoroutineStart.LAZY) {
                            runCatching { uploadFileUseCase.execute(systemFile) }
                                .onSuccess { audioModel ->
                                    val targetIds = pendingFiles.filterValues { it == systemFile }.keys
                                    withContext(Dispatchers.Main) {
                                        targetIds.forEach { id ->
                                            pendingFiles.remove(id)
                                            val blocks = requireEditor().postBlocks
                                            // The block may have been deleted or replaced by then;
                                            // a failed lookup or cast is logged, and that id is
                                            // skipped.
                                            val audio = try {
                                                blocks.findBlockById(id) as AudioBlock
                                            } catch (e: Throwable) {
                                                Timber.tag(Editor::class.simpleName ?: "").e(e)
                                                null
                                            }
                                            if (audio == null) return@forEach

                                            // copy keeps the block id, so replaceBlock swaps it in
                                            // place.
                                            val block = audio.copy(
                                                data = with(AudioAndropovModelMapper) { audioModel.toAudioData() },
                                                state = AudioBlock.State.Ready
                                            )
                                            requireEditor().replaceBlock(id, block)
                                        }
                                    }
                                }
                                .onFailure { exception ->
                                    val targetIds = pendingFiles.filterValues { it == systemFile }.keys
                                    // NonCancellable lets the loading blocks still be removed when
                                    // the upload was cancelled, for example by its scope.
                                    withContext(NonCancellable + Dispatchers.Main) {
                                        targetIds.forEach { id ->
                                            pendingFiles.remove(id)
                                            requireEditor().removeBlock(id)
                                        }
                                    }

                                    // A cancelled upload removes its blocks but reports no error.
                                    if (exception is CancellationException) return@onFailure
                                    callback?.onUploadingError()
                                }

                            // After this removal, picking the same file again starts a new upload.
                            uploadingJobs.remove(systemFile)
                        }

                        uploadingJobs.putIfAbsent(systemFile, deferred)
                        deferred.start()
                    }
                }
            }
        }
    }
}
