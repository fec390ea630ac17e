/*
 * Tracks a notification count per type string. getNotificationsCount returns it synchronously as a
 * boxed Integer that may be null, the Flow variant streams it, and updates and clearing suspend.
 */
package ru.galnelio.osnova.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBNotificationsCount;

public interface NotificationsCountDao {

	public Object clearAll(Continuation<? super Unit> continuation);

	public Integer getNotificationsCount(String type);

	public Flow<Integer> getNotificationsCountFlow(String type);

	public Object updateNotificationsCount(DBNotificationsCount value, Continuation<? super Unit> continuation);
}
