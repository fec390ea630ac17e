/*
 * Copies a stored SearchHistoryDb row's id and text into a SearchHistoryModel and leaves out its
 * other fields, such as last-used time.
 */
package ru.galnelio.feature_search_impl.mapper

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.feature_search.SearchHistoryModel
import ru.galnelio.osnova.db.entities.SearchHistoryDb

class SearchHistoryMapper @Inject constructor() : Mapper<SearchHistoryDb, SearchHistoryModel> {
    override fun convert(from: SearchHistoryDb): SearchHistoryModel {
        return SearchHistoryModel(
            id = from.id,
            text = from.text
        )
    }

}
