/*
 * Loads blog statistics for a string id on the IO dispatcher and turns two known error messages
 * into domain exceptions. A success passes through as is, while a failure with any other message
 * comes back as a new failure holding the same exception.
 */
package ru.galnelio.domain_statistics.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.core_model.statistics.BlogStatisticsModel
import ru.galnelio.data_statistics.StatisticsRepositoryImpl
import ru.galnelio.domain_statistics.StatisticsRepository
import ru.galnelio.domain_statistics.exceptions.StatisticsNoAccessException
import ru.galnelio.domain_statistics.exceptions.StatisticsUserNotFoundException
import ru.galnelio.osnova.usecase.UseCaseV2

class GetBlogStatisticsUseCase @Inject constructor(
    private val repository: StatisticsRepository
) : UseCaseV2<GetBlogStatisticsUseCase.Param, BlogStatisticsModel>(Dispatchers.IO) {
    /**
     * Wraps the blog id, which is handed straight to the repository.
     */
    data class Param(val id: String)

    override suspend fun execute(param: Param): Result<BlogStatisticsModel> {
        /**
         * Requires StatisticsRepositoryImpl at runtime, or the cast throws.
         */
        val result = (repository as StatisticsRepositoryImpl).getBlogStatistics(param.id)
        val error = result.exceptionOrNull() ?: return result
        // Map known server error codes to domain exceptions
        val mapped: Throwable = when (error.message) {
            "NO_ACCESS" -> StatisticsNoAccessException()
            "USER_NOT_FOUND" -> StatisticsUserNotFoundException()
            else -> error
        }
        /**
         * For example, a failure whose message is "NO_ACCESS" is returned as a failure holding
         * StatisticsNoAccessException.
         */
        return Result.failure(mapped)
    }
}
