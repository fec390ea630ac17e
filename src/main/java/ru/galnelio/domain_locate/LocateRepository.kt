/*
 * Repository contract that suspends while it loads a LocateModel for a URL and reports success or
 * failure through Result.
 */
package ru.galnelio.domain_locate

import ru.galnelio.core_model.locate.LocateModel

interface LocateRepository {
    suspend fun fetchLocate(url: String): Result<LocateModel>
}
