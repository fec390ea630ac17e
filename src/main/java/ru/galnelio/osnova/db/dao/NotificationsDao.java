/*
 * Caches DBNotification rows and serves them as a full list, a count-limited list, an offset and
 * limit window, or an Integer-keyed PagingSource. Read state changes for a list of ids or for all
 * rows. Every method except pagingSource suspends and answers through its Continuation.
 */
package ru.galnelio.osnova.db.dao;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.galnelio.osnova.db.entities.DBNotification;

public interface NotificationsDao {

	public Object insertAll(List<DBNotification> notifications, Continuation<? super Unit> continuation);

	public Object getAll(Continuation<? super List<DBNotification>> continuation);


	public Object getAll(
			int count,
			Continuation<? super List<DBNotification>> continuation
	);

	public Object getAll(
			int offset,
			int limit,
			Continuation<? super List<DBNotification>> continuation
	);

	public PagingSource<Integer, DBNotification> pagingSource();

	public Object markAsRead(List<Long> ids, Continuation<? super Unit> continuation);

	public Object markAllAsRead(Continuation<? super Unit> continuation);

	public Object clearAll(Continuation<? super Unit> continuation);
}
