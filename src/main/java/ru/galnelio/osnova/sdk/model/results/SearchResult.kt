/*
 * Generic serializable wrapper that pairs search items of any type with the query text; both are
 * optional.
 */
package ru.galnelio.osnova.sdk.model.results

import kotlinx.serialization.Serializable

@Serializable
data class SearchResult<T>(
    var items: T? = null,
    var query: String? = null
)
