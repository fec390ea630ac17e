/*
 * Changes the signed-in user's reaction on a content item optimistically. It reads the current
 * counters, writes locally adjusted counters, then asks the repository to set the reaction on the
 * server. On success the server's counters replace the local ones. On failure the counters read at
 * the start are written back, and the exception is mapped to an OsnovaResultError whose message is
 * wrapped in UnableToUpdateException.
 */
package ru.galnelio.osnova.usecase.reaction

import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_model.reaction.ReactionsModel.CounterModel
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.domain_reaction.ReactionAssetMemoryCache
import ru.galnelio.domain_reaction.ReactionRepository
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.reaction.ktx.isReactionAvailable
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.UseCaseV2
import ru.galnelio.osnova.usecase.reaction.exception.AuthRequiredException
import ru.galnelio.osnova.usecase.reaction.exception.SubscriptionRequiredException
import ru.galnelio.osnova.usecase.reaction.exception.UnableToUpdateException

class UpdateReactionUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val analyticsManager: AnalyticsManager,
    private val reactionRepository: ReactionRepository,
    private val reactionAssetMemoryCache: ReactionAssetMemoryCache,
    private val auth: Auth
) : UseCaseV2<UpdateReactionUseCase.Params, Unit>(coroutineDispatcher) {
    override suspend fun execute(params: Params): Result<Unit> {
        // Both checks run before any counter is read or written, so a rejected request leaves
        // local state untouched.
        if (!auth.isLoggedIn) {
            return Result.failure(AuthRequiredException())
        } else if (reactionAssetMemoryCache.assetCache[params.reactionId]?.isReactionAvailable(auth).isEqualOrFalse(true)) {
            return Result.failure(SubscriptionRequiredException())
        }

        // Apply the change locally before the server responds
        val previousCountersResult = reactionRepository.getReactionCounters(params.content)
        // If reading the counters fails, no optimistic write happens, and the rollback below is
        // skipped as well.
        previousCountersResult.getOrNull()?.also { previousCounters ->
            val currentCheckedId = previousCounters.firstOrNull { it.selected }?.id ?: 0

            // Example with no selection: counters [(1, 3), (2, 5)] and reactionId 2 become [(1,
            // 3), (2, 6, selected)].
            val newCounters = if (currentCheckedId == 0) {
                previousCounters.map { counter ->
                    if (counter.id == params.reactionId) {
                        return@map counter.copy(count = counter.count + 1, selected = true)
                    }

                    counter
                }
            } else {
                // Example: with 1 selected at count 3 and reactionId 2 at count 5, counter 1
                // becomes 2 unselected and counter 2 becomes 6 selected. Choosing the already
                // selected id decrements and then increments that same counter, so it ends with
                // the same count and stays selected. A reactionId of 0 applies only the decrement.
                val isNewReactionNotNone = params.reactionId != 0

                previousCounters.map { counter ->
                    var resultCounter = counter

                    if (counter.id == currentCheckedId) {
                        resultCounter = counter.copy(count = resultCounter.count - 1, selected = false)
                    }

                    if (isNewReactionNotNone && counter.id == params.reactionId) {
                        resultCounter = resultCounter.copy(count = resultCounter.count + 1, selected = true)
                    }

                    resultCounter
                }
            }

            updateCounters(params.content, newCounters)
        }

        val result = reactionRepository.updateReactionId(
            params.content,
            params.reactionId,
            analyticsManager.referrer.current.source
        )
        // Server counters overwrite the optimistic ones; the return exits execute from inside the
        // lambda.
        result.getOrNull()?.also { counters ->
            updateCounters(params.content, counters)
            return Result.success(Unit)
        }

        // A result holding neither a value nor an exception is treated as success and keeps the
        // optimistic counters.
        val exception = result.exceptionOrNull() ?: return Result.success(Unit)
        // Rolls the local counters back to the snapshot taken before the optimistic write.
        previousCountersResult.getOrNull()?.also { updateCounters(params.content, it) }

        val error = when (exception) {
            is ServiceException -> OsnovaResultError(
                error = OsnovaError(
                    code = exception.error?.code
                ),
                message = exception.message
            )
            is HttpException -> runCatching {
                // The lenient decoder tolerates extra or loosely formatted fields in error bodies;
                // any decoding failure yields null through runCatching.
                val format = Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                    allowStructuredMapKeys = true
                }

                format.decodeFromString<OsnovaResultError>(
                    exception.response()?.errorBody()?.string() ?: ""
                )
            }.getOrNull()
            is IOException -> OsnovaResultError().apply {
                message = "Ошибка при получении данных"
                error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                }
            }
            else -> null
        } ?: OsnovaResultError().apply {
            message = exception.localizedMessage
            error = OsnovaError().apply {
                code = -1
                info = OsnovaErrorInfo()
            }
        }

        // Only the message reaches the caller; the error codes set above are not passed on.
        return Result.failure(UnableToUpdateException(error.message ?: ""))
    }

    private suspend fun updateCounters(
        content: ReactionContent,
        counters: List<CounterModel>
    ) {
        reactionRepository.updateReactionCounters(content, counters)
    }

    data class Params(
        val content: ReactionContent,
        val reactionId: Int
    )
}
