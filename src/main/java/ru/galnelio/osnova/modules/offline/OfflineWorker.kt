/*
 * Runs as a background WorkManager job that copies a user's favourite entries, and optionally
 * their comments and images, into local storage for offline reading. doWork pages favourites from
 * the API into the entries repository by calling downloadEntries until paging stops. Then,
 * depending on stored settings and the Wi-Fi state, it fetches comments for each stored entry id
 * and images for each stored entry. The fields needDownloadEntries and loadedEntries carry paging
 * state between downloadEntries calls. Each stage posts progress through
 * OfflineWorkerNotification, and a successful run returns the stored entry count under the key
 * "data".
 */
package ru.galnelio.osnova.modules.offline

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.ktx.isConnectedWifi
import ru.galnelio.osnova.preferences.SharedPreferenceStorage
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.enums.CommentsSorting
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.dtf.R

/**
 * The worker runs on Dispatchers.IO, set by coroutineContext below, so this inspection about
 * blocking calls in suspend code is silenced.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class OfflineWorker(context: Context,
                    params: WorkerParameters,
                    val entriesRepo: EntriesRepo,
                    val commentsRepo: CommentsRepo,
                    val api: API,
                    val sharedPreferenceStorage: SharedPreferenceStorage
) : CoroutineWorker(context, params) {

    companion object {
        private val TAG = OfflineWorker::class.java.simpleName

        fun getTag() = TAG
    }

    /**
     * needDownloadEntries ends the paging loop in doWork. loadedEntries is both the offset of the
     * next page request and the total checked against the cap of 100.
     */
    private var needDownloadEntries = true
    private var loadedEntries = 0

    /**
     * A missing key reads as 0.
     */
    private val userId: Int by lazy { inputData.getInt("userId", 0) }

    /**
     * A nonzero entryId makes doWork skip every download and still report success with the current
     * stored count.
     */
    private val entryId: Int by lazy { inputData.getInt("entryId", 0) }

    private val isAutoDownloadingEnabled: Boolean by lazy { sharedPreferenceStorage.getOfflineFavEntriesEnabled2() }
    /**
     * For comments and images, 0 downloads on any network and 1 downloads only on Wi-Fi. Any other
     * value skips that stage.
     */
    private val commentsDownloadingSettings: Int by lazy { sharedPreferenceStorage.getOfflineFavEntriesComments2() }
    private val imagesDownloadingSettings: Int by lazy { sharedPreferenceStorage.getOfflineFavEntriesImages2() }

    override val coroutineContext = Dispatchers.IO

    private fun updateCommentsNotification(isFinish: Boolean, count: Int, all: Int) {
        val text = if (isFinish) {
            applicationContext.getString(R.string.offline_notification_load_comments_finish, count)
        } else {
            applicationContext.getString(R.string.offline_notification_load_comments_count, count, all)
        }
        OfflineWorkerNotification.makeStatusNotification(applicationContext, text)
    }

    /**
     * Unlike the other progress texts, this count comes from the repository, so it shows the
     * entries saved so far rather than a loop index.
     */
    private suspend fun updateEntriesNotification(isFinish: Boolean) {
        val count = entriesRepo.count(RepoTags.offlineEntries)
        val text = if (isFinish) {
            applicationContext.getString(R.string.offline_notification_load_entries_finish, count)
        } else {
            applicationContext.getString(R.string.offline_notification_load_entries_count, count)
        }
        OfflineWorkerNotification.makeStatusNotification(applicationContext, text)
    }

    private fun updateImagesNotification(isFinish: Boolean, count: Int, all: Int) {
        val text = if (isFinish) {
            applicationContext.getString(R.string.offline_notification_load_images_finish, count)
        } else {
            applicationContext.getString(R.string.offline_notification_load_images_count, count, all)
        }
        OfflineWorkerNotification.makeStatusNotification(applicationContext, text)
    }

    /**
     * Errors are swallowed here, so a failure for one entry does not stop the comments loop in
     * doWork.
     */
    private suspend fun downloadComments(id: Int) {
        val commentsTag = RepoTags.entryComments(id, CommentsSorting.DATE)
        // The cached comments are cleared only when new comments arrive, so a failed or empty
        // response keeps this entry's stored comments.
        val comments = try {

            api.methods()
                .entryComments(
                    id,
                    CommentsSorting.DATE.value,
                    ""
                )
                .result

        } catch (e: Exception) {
            null
        }
        if (comments?.isNotEmpty() == true) {
            commentsRepo.clear(commentsTag)
            commentsRepo.save(
                comments,
                commentsTag,
                id,
                true
            )
        }
    }

    /**
     * Pages hold 20 entries. After five full pages loadedEntries is 100, so the sixth call stops
     * at the cap. If a page returns 7 items, loadedEntries becomes 47 and the next request starts
     * at offset 47; only an empty page or the cap ends paging.
     */
    private suspend fun downloadEntries() {
        // At most 100 favourite entries are kept offline.
        if (loadedEntries >= 100) {
            needDownloadEntries = false
            updateEntriesNotification(true)

            return
        }
        // A failed request is rethrown so the run fails; an empty page stops paging.
        val entries = try {

            api.methods()
                .entriesFavorite(
                    userId,
                    20,
                    loadedEntries
                )
                .result

        } catch (e: Exception) {
            throw e
        }
        // The old entries are cleared even when the first page is empty, so a user with no
        // favourites ends with no offline entries.
        if (loadedEntries == 0) {
            entriesRepo.clear(RepoTags.offlineEntries)
        }
        if (entries?.isNotEmpty() == true) {
            entriesRepo.save(entries, RepoTags.offlineEntries)
            loadedEntries += entries.size
        } else {
            needDownloadEntries = false
            updateEntriesNotification(true)
        }
    }

    /**
     * Any exception from a stage becomes Result.failure() without the final notification. This
     * includes the rethrown page failure in downloadEntries.
     */
    override suspend fun doWork(): Result = coroutineScope {

        try {

            if (entryId != 0) {

                // do nothing.

            } else {
                // Current favourites are paged in from offset 0; old offline entries are dropped
                // once the first page has been received.
                while (needDownloadEntries) {
                    updateEntriesNotification(false)
                    downloadEntries()
                }

                when (commentsDownloadingSettings) {
                    0,
                    1 -> {
                        // && binds tighter than ||, so this reads as 0, or 1 together with a Wi-Fi
                        // connection.
                        if (commentsDownloadingSettings == 0 || commentsDownloadingSettings == 1 && applicationContext.isConnectedWifi()) {
                            val entryIds = withContext(Dispatchers.IO) {
                                entriesRepo.entriesIds(
                                    RepoTags.offlineEntries
                                )
                            }
                            // The lambda's entryId shadows the property of the same name. For 3
                            // ids, progress shows 1 of 3, 2 of 3 and 3 of 3, and then the finish
                            // text with 3.
                            entryIds.forEachIndexed { index, entryId ->
                                downloadComments(entryId)
                                updateCommentsNotification(false, index + 1, entryIds.size)
                            }
                            updateCommentsNotification(true, entryIds.size, entryIds.size)
                        }
                    }
                }

                when (imagesDownloadingSettings) {
                    0,
                    1 -> {
                        if (imagesDownloadingSettings == 0 || imagesDownloadingSettings == 1 && applicationContext.isConnectedWifi()) {
                            // The entry total is not known yet, so the first progress text shows 0
                            // of 0.
                            updateImagesNotification(false, 0, 0)

                            // A limit of 0 loads all entries.
                            val entries = withContext(Dispatchers.IO) {
                                entriesRepo.get(
                                    RepoTags.offlineEntries,
                                    0
                                )
                            }
                            // Progress advances once per entry, not once per image.
                            entries.forEachIndexed { index, entry ->
                                entry.images().forEach { imagePath ->
                                    OfflineUtils.downloadImage(applicationContext, entry.id, imagePath)
                                }
                                updateImagesNotification(false, index + 1, entries.size)
                            }
                            updateImagesNotification(true, entries.size, entries.size)
                        }
                    }
                }
            }

            OfflineWorkerNotification.makeStatusNotification(applicationContext, applicationContext.getString(R.string.offline_load_done))
            // The count is taken after all stages. When entryId is nonzero, it reflects entries
            // stored by earlier runs.
            val entriesCount = entriesRepo.count(RepoTags.offlineEntries)
            val outputData = Data.Builder().putInt("data", entriesCount).build()
            Result.success(outputData)

        } catch (e: Exception) {
            Result.failure()
        }
    }
}
