/*
 * Reads and writes DBBookmark rows scoped by a collection id string, using suspending calls and
 * two PagingSource factories keyed by Integer. Each method that takes a Continuation is a Kotlin
 * suspend function. Its result arrives through that continuation, and the Object return is either
 * the result or the coroutine suspension marker.
 */
package ru.galnelio.osnova.db.dao;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.galnelio.osnova.db.entities.DBBookmark;

public interface BookmarksDao {

	public Object getAll(
			String collection,
			Continuation<? super List<DBBookmark>> continuation
	);

	public Object getAll(
			String collection,
			int count,
			Continuation<? super List<DBBookmark>> continuation
	);

	public Object getAll(
			String collection,
			int offset,
			int count,
			Continuation<? super List<DBBookmark>> continuation
	);

	public Object getAll(
			String collection,
			String objectId,
			Continuation<? super List<DBBookmark>> continuation
	);

	/**
	 * Here objectId comes before collectionId, the reverse of the (collection, objectId) overload
	 * above. Both are Strings, so swapped arguments still compile.
	 */
	public Object getAll(
			String objectId,
			String collectionId,
			int limit,
			Continuation<? super List<DBBookmark>> continuation
	);

	public Object remove(
			int id,
			Continuation<? super Unit> continuation
	);

	public PagingSource<Integer, DBBookmark> getBookmarkItemsPagingSource(String collection);

	public Object count(String objectId, String collectionId, Continuation<? super Integer> continuation);

	public Object count(String collectionId, Continuation<? super Integer> continuation);

	public PagingSource<Integer, DBBookmark> pagingSource(String collectionId);

	public Object insertAll(List<DBBookmark> bookmarks, Continuation<? super Unit> continuation);

	public Object clearAll(String collectionId, Continuation<? super Unit> continuation);

	public Object clearAll(Continuation<? super Unit> continuation);
}
