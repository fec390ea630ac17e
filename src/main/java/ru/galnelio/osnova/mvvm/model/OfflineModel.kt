/*
 * Manages offline downloads for a screen: it builds one background work request that needs a
 * network connection and carries the current subsite id as "userId", exposes that request's
 * progress as LiveData, and posts the number of entries stored under the offline tag through
 * events. The request is created lazily once, so getWorkInfo and cancelWork share the same request
 * id. clear removes stored offline entries and comments, then posts a fresh count.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.offline.OfflineWorker
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.RepoTags
import timber.log.Timber
import javax.inject.Inject

class OfflineModel @Inject constructor(
    private val entriesRepo: EntriesRepo,
    private val commentsRepo: CommentsRepo,
    private val auth: Auth,
    private val workManager: WorkManager
) : BaseViewModel() {

    /**
     * Each count is wrapped in a LiveDataEvent, so every observer receives it once.
     */
    val events = MutableLiveData<LiveDataEvent<Int>>()

    /**
     * The subsite is read only on first access, so a later subsite change does not alter the input
     * data. A missing subsite gives a null "userId".
     */
    private val offlineWorker: WorkRequest by lazy {
        val currentSubsite = auth.currentSubsite()
        OneTimeWorkRequestBuilder<OfflineWorker>()
            .addTag(OfflineWorker.entryId)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(workDataOf("userId" to currentSubsite?.id))
            .build()
    }

    init {
        // Counting at construction gives observers an initial value.
        updateEntriesCount()
    }

    fun getWorkInfo(): LiveData<WorkInfo> {
        return workManager.getWorkInfoByIdLiveData(offlineWorker.id)
    }

    // Enqueues the offline download request.
    fun cancelWork() {
        workManager.enqueue(offlineWorker)
    }

    fun updateEntriesCount() = viewModelScope.launch(Dispatchers.c()) {
        try {
            val entriesCount = entriesRepo.countEntries(RepoTags.offline())
            val count = withContext(Dispatchers.b()) {
                entriesCount
            }
            events.postEvent(count)
        } catch (cause: Throwable) {
            Timber.b(cause)
        }
    }

    fun clear() {
        // Uses the same tag the request is built with.
        workManager.a(OfflineWorker.entryId)
        viewModelScope.launch(Dispatchers.a()) {
            try {
                entriesRepo.deleteEntries(RepoTags.offline())
                commentsRepo.deleteComments()
                // Recounting after both deletions lets observers see the emptied store.
                updateEntriesCount()
            } catch (cause: Throwable) {
                Timber.b(cause)
            }
        }
    }
}
