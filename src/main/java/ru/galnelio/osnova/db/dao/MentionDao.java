/*
 * Inserts DBMention lists and streams them per int account id, either unfiltered or filtered by a
 * query string; the whole type is marked @Deprecated.
 */
package ru.galnelio.osnova.db.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBMention;

@Deprecated
public abstract interface MentionDao {

	public abstract Object insertAll(List<DBMention> mentions, Continuation<? super Unit> $continuation);

	public abstract Flow<List<DBMention>> mentions(int accountId);

	public abstract Flow<List<DBMention>> searchByQuery(String query, int accountId);

	/**
	 * clearAll here is a plain blocking call with no Continuation, unlike the suspending
	 * insertAll.
	 */
	public abstract void clearAll();
}
