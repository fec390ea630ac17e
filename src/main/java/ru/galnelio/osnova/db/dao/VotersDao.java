/*
 * Declares Room data access for DBVoter rows keyed by an integer content id: bulk insert, a paging
 * source, an observed count, a limited list of avatar URLs, and delete. Every method except the
 * two returning PagingSource or Flow suspends through its Continuation.
 */
package ru.galnelio.osnova.db.dao;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBVoter;

public interface VotersDao {
    Object insertAll(List<DBVoter> voters, Continuation<? super Unit> continuation);

    PagingSource<Integer, DBVoter> getVotersPagingSource(int contentId);

    Flow<Integer> observeCount(int contentId);

    Object getAvatarUrls(int contentId, int limit, Continuation<? super List<String>> continuation);

    Object deleteByContentId(int contentId, Continuation<? super Unit> continuation);
}
