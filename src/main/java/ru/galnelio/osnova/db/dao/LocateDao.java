/*
 * Stores LocateDb rows through suspending calls: insert of one row or a list, lookup of one row by
 * string id, and reading them all.
 */
package ru.galnelio.osnova.db.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.galnelio.osnova.db.entities.LocateDb;

public interface LocateDao {

	public Object insert(LocateDb locate, Continuation<? super Unit> continuation);

	public Object getLocate(String id, Continuation<? super LocateDb> continuation);

	public Object insert(List<LocateDb> locates, Continuation<? super Unit> continuation);

	public Object getAll(Continuation<? super List<LocateDb>> continuation);
}
