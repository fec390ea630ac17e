/*
 * Manages SearchHistoryDb rows: a Flow of all of them, suspending lookup by query text or by int
 * id, and suspending add, remove by id and clearAll. updateLastUsedTime sets a long time value on
 * the row with the given id.
 */
package ru.galnelio.osnova.db.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.SearchHistoryDb;

public interface SearchHistoryDao {

	public Flow<List<SearchHistoryDb>> getAllFlow();

	public Object getByText(String query, Continuation<? super SearchHistoryDb> continuation);

	public Object getById(int id, Continuation<? super SearchHistoryDb> continuation);

	public Object updateLastUsedTime(int id, long time, Continuation<? super Unit> continuation);

	public Object add(SearchHistoryDb item, Continuation<? super Unit> continuation);

	public Object remove(int id, Continuation<? super Unit> continuation);

	public Object clearAll(Continuation<? super Unit> continuation);
}
