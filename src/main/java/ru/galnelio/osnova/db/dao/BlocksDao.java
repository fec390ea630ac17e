/*
 * Offers a single suspending clearAll that takes no filter argument.
 */
package ru.galnelio.osnova.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BlocksDao {

	public Object clearAll(Continuation<? super Unit> continuation);
}
