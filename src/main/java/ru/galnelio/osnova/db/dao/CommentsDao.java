/*
 * Works on cached comments of an entry and also inserts the entries, subsites and attaches stored
 * alongside them. Reads come as a Flow for one comment, as a LiveData or PagingSource for profile
 * lists, or as one-shot suspending calls. Writes are suspending updates keyed by comment id,
 * author id or entry id. Most methods are Kotlin suspend functions whose result comes back through
 * the trailing Continuation.
 */
package ru.galnelio.osnova.db.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBAttach;
import ru.galnelio.osnova.db.entities.DBComment;
import ru.galnelio.osnova.db.entities.DBEntry;
import ru.galnelio.osnova.db.entities.DBSubsite;
import ru.galnelio.osnova.db.pojo.CommentPOJO;
import ru.galnelio.osnova.db.pojo.CommentProfilePojo;

public interface CommentsDao {

	/**
	 * Entry and subsite inserts sit next to insertComments, so all three row kinds can be written
	 * through this one DAO.
	 */
	public Object insertEntries(List<DBEntry> entries, Continuation<? super Unit> continuation);

	public Object insertSubsites(List<DBSubsite> subsites, Continuation<? super Unit> continuation);

	public Object insertComments(List<DBComment> comments, Continuation<? super Unit> continuation);

	/**
	 * Continuous stream for one comment, keyed by both its id and its entry id; findComment below
	 * is the one-shot lookup by id alone.
	 */
	public Flow<CommentPOJO> comment(long id, String entryId);

	public Object findComment(long id, Continuation<? super CommentPOJO> $continuation);

	/**
	 * Yields child ids as a List of Long, the same shape that commentRemoveBranch and
	 * commentRemoveBranchAttaches accept.
	 */
	public Object commentChildrenIds(long id, Continuation<? super List<Long>> $continuation);

	/**
	 * The three updateComment overloads differ only in their parameters. This one sets text,
	 * attaches JSON and a removeDate flag. The others take hidden, subscribed, unread and
	 * lastActivity, or a single boolean.
	 */
	public Object updateComment(long commentId, String text, String attachesJson, boolean removeDate, Continuation<? super Unit> $continuation);

	public Object changeFavoriteState(long commentId, boolean favorite, Continuation<? super Unit> $continuation);

	public Object commentRemove(long commentId, Continuation<? super Unit> $continuation);

	public Object commentRemoveAttaches(long commentId, Continuation<? super Unit> $continuation);

	public Object commentRemoveBranch(List<Long> commentId, Continuation<? super Unit> $continuation);

	public Object commentRemoveBranchAttaches(List<Long> commentId, Continuation<? super Unit> $continuation);

	public Object updateDonationState(long commentId, boolean donation, Continuation<? super Unit> $continuation);

	public Object incrementDonationAmount(long commentId, int amount, Continuation<? super Unit> $continuation);

	public Object updateComment(long id, String text, boolean hidden, boolean subscribed, boolean unread, String lastActivity, Continuation<? super Unit> $continuation);

	public Object commentByAuthorIgnore(int authorId, boolean hidden, Continuation<? super Unit> $continuation);

	public Object updateCommentByAuthorPeek(int authorId, boolean peek, Continuation<? super Unit> $continuation);

	public Object updateCommentPeek(long id, boolean peek, Continuation<? super Unit> $continuation);

	public Object updateComment(long id, boolean value, Continuation<? super Unit> $continuation);

	/**
	 * These flags are boxed Booleans, so each may be passed as null, unlike the primitive flags
	 * elsewhere in this interface.
	 */
	public Object updateEtcControls(long id, Boolean canVote, Boolean canReply, Boolean canEdit, Boolean anonymous, Continuation<? super Unit> $continuation);

	public Object changeCommentPinState(long id, boolean value, Continuation<? super Unit> $continuation);

	public Object markCommentAsRemoved(long id, String uid, Continuation<? super Unit> $continuation);

	/**
	 * There are two position overloads: this one takes only the position and entry id, while the
	 * one below also narrows by level and an account flag.
	 */
	public Object position(long position, String entryId, Continuation<? super Integer> $continuation);

	public Object count(String entryId, boolean hidden, boolean isRemoved, Continuation<? super Integer> $continuation);

	public Object position(long position, String entryId, int level, boolean account, Continuation<? super Integer> $continuation);

	public Object maxPosition(String entryId, Continuation<? super Integer> $continuation);

	public Object incrementCommentsPositions(int position, String entryId, Continuation<? super Unit> $continuation);

	public LiveData<List<CommentProfilePojo>> commentsProfileLiveData(String entryId);

	public PagingSource<Integer, CommentProfilePojo> commentsFavoritePagingSource(String entryId);

	public Object comments(String entryId, Continuation<? super List<CommentPOJO>> $continuation);

	public Object commentsProfileById(long id, String entryId, Continuation<? super CommentProfilePojo> $continuation);

	//Attaches
	public Object insertAttaches(List<DBAttach> attaches, Continuation<? super Unit> $continuation);

	public Object updateAttaches(List<DBAttach> attaches, Continuation<? super Unit> $continuation);

	/**
	 * Per-entry clearing is split across entries, comments, attaches and authors. The clearAll
	 * that takes only a Continuation has no entry filter.
	 */
	public Object entriesClearAll(String entryId, Continuation<? super Unit> $continuation);

	public Object clearAll(String entryId, Continuation<? super Unit> $continuation);

	public Object attachesClearAll(String entryId, Continuation<? super Unit> $continuation);

	public Object authorsClearAll(String entryId, Continuation<? super Unit> $continuation);

	public Object clearAll(Continuation<? super Unit> $continuation);
}
