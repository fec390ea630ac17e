/*
 * Loads timeline pages from the server into the local database for a remote-backed pager. The
 * next-page cursor is stored in a remote-key table under the timeline's cache key. load reads the
 * stored cursor, or none on refresh, then fetches and parses the response. In one transaction it
 * clears old rows on refresh, saves the new cursor and the news last id, and inserts the posts and
 * news items. Failures are mapped to an error object, and a 403 code ends paging quietly instead
 * of reporting an error.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.db.entities.DBPagingRemoteKey
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.loader.LoadType
import ru.galnelio.osnova.loader.LoaderRemote
import ru.galnelio.osnova.loader.LoaderResult
import ru.galnelio.osnova.modules.entries.JsonTimelineParser
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.PagingRemoteKeyRepo
import ru.galnelio.osnova.usecase.auth.GetTimelineOrThrowUseCase
import ru.galnelio.osnova.usecase.timeout.TimeoutGetLastEntryUseCase
import ru.galnelio.osnova.usecase.timeout.TimeoutUpdateLastEntryUseCase
import retrofit2.HttpException

/**
 * The two timeout use cases are plain constructor parameters, not properties, so the class keeps
 * no reference to them.
 */
class TimelineLoader @AssistedInject constructor(
    @Assisted val stateFlow: StateFlowTimeline,
    @Assisted val loaderCallback: suspend () -> Unit,
    // UseCases
    private val getTimelineUseCase: GetTimelineOrThrowUseCase,
    // Storage
    private val entriesRepo: EntriesRepo,
    private val remoteKeyRepo: PagingRemoteKeyRepo,
    timeoutGetLastEntryUseCase: TimeoutGetLastEntryUseCase,
    timeoutUpdateLastEntryUseCase: TimeoutUpdateLastEntryUseCase,
    // Other
    private val json: Json
) : LoaderRemote() {
    /**
     * Runs the callback before asking for an initial refresh, so the callback runs once here and
     * again inside each refresh transaction.
     */
    override suspend fun initialize(): InitializeAction {
        loaderCallback.invoke()
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType): LoaderResult {
        try {
            val timeline = stateFlow.timeline
            // A refresh ignores any saved key so the request starts from the beginning. Other load
            // types continue from the key saved by the previous page.
            val remoteKey = if (loadType == LoadType.REFRESH) {
                null
            } else {
                remoteKeyRepo.pagingRemoteKeyDao.remoteKeyByQuery(timeline.timelineCacheKey)
            }

            // A missing key or a key whose cursor was saved as null is treated as the end of the
            // list, and no request is made.
            if (loadType != LoadType.REFRESH && remoteKey?.cursor == null) {
                return LoaderResult.Success(true)
            }

            // An empty cursor marks the first page. On refresh the key is null, so this gives an
            // empty string.
            val cursor = remoteKey?.cursor.orEmpty()

            val cursorEmpty = cursor.isEmpty()
            val timelineSettings = timeline.settings
            val serverResponse = getTimelineUseCase(timelineSettings, cursor)
            val parser = JsonTimelineParser(json, serverResponse)

            // Clearing, saving keys and inserting run in one transaction, so the cleared tables
            // and the new page are committed together.
            entriesRepo.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    loaderCallback.invoke()
                    // Основная лента
                    remoteKeyRepo.deleteRemoteKeys(timeline.timelineCacheKey)
                    entriesRepo.clearEntries(timeline.timelineCacheKey)
                    // Вкладка новостей
                    if (timeline.configuration.isNewsEnabled) {
                        remoteKeyRepo.deleteRemoteKeys(timeline.newsCacheKey)
                        entriesRepo.clearEntries(timeline.newsCacheKey)
                    }
                }
                // Следующий курсор (шлейф)
                remoteKeyRepo.saveRemoteKey(
                    DBPagingRemoteKey(
                        label = timeline.timelineCacheKey,
                        cursor = serverResponse?.cursor,
                    )
                )
                // Первая страница: запоминаем последний id новостей
                if (cursorEmpty && timeline.configuration.isNewsEnabled) {
                    // The news key is written only on the first page. It stores the parsed last
                    // news id as a Long, or null when the parser found none.
                    remoteKeyRepo.saveRemoteKey(
                        DBPagingRemoteKey(
                            label = timeline.newsCacheKey,
                            lastId = parser.newsLastId?.toLong()
                        )
                    )
                }
                // Вставляем посты
                entriesRepo.insertEntries(parser.entries, timeline.timelineCacheKey)
                if (timeline.configuration.isNewsEnabled && parser.newsItems.isNotEmpty()) {
                    entriesRepo.insertEntries(parser.newsItems, timeline.newsCacheKey)
                }
            }
            // Paging ends when the parsed page has no items, even though a cursor for the next
            // page was already saved above.
            return LoaderResult.Success(parser.items.isEmpty())
        } catch (e: EmptyPageError) {
            // An empty page is a normal end of data, not an error.
            return LoaderResult.Success(true)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch so coroutine cancellation is not
            // turned into a LoaderResult.Error.
            throw e
        } catch (e: Exception) {
            val error: OsnovaResultError = when (e) {
                is ServiceException -> {
                    OsnovaResultError(OsnovaError(e.error?.code), e.message)
                }
                is HttpException -> {
                    // The error body is decoded leniently. A missing body or any parse failure
                    // gives null, which falls through to the generic error built below.
                    val parseResult = kotlin.runCatching {
                        val errorJson = Json {
                            ignoreUnknownKeys = true
                            isLenient = true
                            coerceInputValues = true
                        }
                        e.response()?.errorBody()?.let {
                            val errorJsonString = it.string()
                            errorJson.decodeFromString(OsnovaResultError.serializer(), errorJsonString)
                        }
                    }
                    parseResult.getOrNull()
                }
                is IOException -> {
                    // Network I/O failures get a fixed message and code -1.
                    OsnovaResultError().apply {
                        message = "Ошибка при получении данных"
                        this.error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                }
                else -> null
            } ?: OsnovaResultError().apply {
                message = e.localizedMessage
                this.error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                }
            }

            // 403 - нет доступа
            return if (error.error?.code == 403) {
                LoaderResult.Success(true)
            } else {
                LoaderResult.Error(e)
            }
        }
    }

    /**
     * Assisted factory that supplies the per-instance timeline state and callback, while the other
     * dependencies come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            stateFlow: StateFlowTimeline,
            loaderCallback: suspend () -> Unit
        ): TimelineLoader
    }
}
