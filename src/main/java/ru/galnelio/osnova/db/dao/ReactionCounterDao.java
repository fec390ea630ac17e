/*
 * Keeps ReactionCounterDb rows per item id string. getCountersStream keeps emitting as a Flow,
 * while getCounters returns one suspending snapshot. updateCounters writes a list, removeCounters
 * takes an item id, and clearAll takes no filter.
 */
package ru.galnelio.osnova.db.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.ReactionCounterDb;

public interface ReactionCounterDao {

	public Flow<List<ReactionCounterDb>> getCountersStream(String itemId);

	public Object getCounters(String itemId, Continuation<? super List<ReactionCounterDb>> continuation);

	public Object updateCounters(
			List<ReactionCounterDb> counters,
			Continuation<? super Unit> continuation
	);

	public Object removeCounters(String itemId, Continuation<? super Unit> continuation);

	public Object clearAll(Continuation<? super Unit> continuation);
}
