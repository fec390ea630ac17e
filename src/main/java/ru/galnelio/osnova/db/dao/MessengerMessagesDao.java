/*
 * Provides only a suspending clearAll that takes no filter.
 */
package ru.galnelio.osnova.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MessengerMessagesDao {

	public Object clearAll(Continuation<? super Unit> continuation);
}
