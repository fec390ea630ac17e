/*
 * Serializable holder of a nullable result list that only the class can set.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
open class OsnovaWorkaroundResult<T : Any> {
    var result: List<T>? = null
        private set
}
