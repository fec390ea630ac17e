/*
 * Stores DBPagingRemoteKey records, inserted singly with insertOrReplace or as a list. They are
 * looked up by object id plus an int offset, or by a query string, and streamed as a Flow per
 * object id. offset streams an Integer for a query, and deleteByQuery removes by the same query
 * key.
 */
package ru.galnelio.osnova.db.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBPagingRemoteKey;

public interface PagingRemoteKeyDao {

	public Object insertOrReplace(DBPagingRemoteKey remoteKey, Continuation<? super Unit> continuation);

	public Object insertAll(List<DBPagingRemoteKey> remoteKeys, Continuation<? super Unit> continuation);

	public Flow<DBPagingRemoteKey> remoteKey(String objectId);

	public Object remoteKeyByObjectId(
			String objectId,
			int offset,
			Continuation<? super DBPagingRemoteKey> continuation
	);

	public Object remoteKeyByQuery(String query, Continuation<? super DBPagingRemoteKey> continuation);

	public Object deleteByQuery(String query, Continuation<? super Unit> continuation);

	public Flow<Integer> offset(String query);

	/**
	 * This overload takes a customId string to select what it clears; the overload below takes no
	 * filter.
	 */
	public Object clearAll(String customId, Continuation<? super Unit> continuation);

	public Object clearAll(Continuation<? super Unit> continuation);
}
