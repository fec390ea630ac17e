/*
 * Implements the empty search interface by holding the SearchHistoryDao given to its constructor
 * in a public final field.
 */
package ru.galnelio.osnova.datasource.search;

import ru.galnelio.osnova.db.dao.SearchHistoryDao;

public final class SearchLocalDataSourceImpl implements SearchLocalDataSource {

	public final SearchHistoryDao searchHistoryDao;

	public SearchLocalDataSourceImpl(SearchHistoryDao searchHistoryDao) {
		this.searchHistoryDao = searchHistoryDao;
	}
}
