/*
 * Keeps DBDraft rows keyed by an int entry id. getDraftFlow streams the draft, while updateDraft,
 * removeDonation and clear are suspending writes.
 */
package ru.galnelio.osnova.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBDraft;

public abstract interface CommentsDraftDao {

	public abstract Flow<DBDraft> getDraftFlow(int entryId);

	public abstract Object updateDraft(DBDraft draft, Continuation<? super Unit> $continuation);

	public abstract Object removeDonation(int entryId, Continuation<? super Unit> $continuation);

	public abstract Object clear(int entryId, Continuation<? super Unit> $continuation);
}
