/*
 * Suspending operations: fetch one DBAttach by its fileId string, and a clearAll that takes no
 * filter.
 */
package ru.galnelio.osnova.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.galnelio.osnova.db.entities.DBAttach;

public interface AttachesDao {

	public Object getBy(String fileId, Continuation<? super DBAttach> continuation);

	public Object clearAll(Continuation<? super Unit> continuation);
}
