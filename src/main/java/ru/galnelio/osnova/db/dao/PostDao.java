/*
 * Streams PostEntityPlacePojo lists for a place string and offers a suspending clearAll with no
 * filter.
 */
package ru.galnelio.osnova.db.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.pojo.PostEntityPlacePojo;

public interface PostDao {

	public Flow<List<PostEntityPlacePojo>> getPostsFlow(String place);

	public Object clearAll(Continuation<? super Unit> continuation);
}
