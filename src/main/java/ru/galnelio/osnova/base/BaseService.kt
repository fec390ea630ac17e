package ru.galnelio.osnova.base

import ru.galnelio.osnova.exception.ExceptionMapper

abstract class BaseService(private val exceptionMapper: ExceptionMapper) {
    // Runs the request and rethrows any failure as converted by the exception mapper
    suspend fun <T> execute(
        function: suspend () -> T
    ): T {
        return try {
            function()
        } catch (e: Throwable) {
            // Every Throwable is caught, so callers only see what the mapper returns.
            throw exceptionMapper.convert(e)
        }
    }
}
