/*
 * Declares Room data access for DBEvent rows keyed by a content id string: bulk insert, delete,
 * one-shot and observed reads, paging, and counts. Each method that takes a Continuation is a
 * suspending call. countByContentId returns its int directly, so it runs on the caller's thread.
 */
package ru.galnelio.osnova.db.dao;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBEvent;

public interface EventDao {
    Object insertAll(List<DBEvent> events, Continuation<? super Unit> continuation);

    Object deleteByContentId(String contentId, Continuation<? super Unit> continuation);

    Flow<List<DBEvent>> observeByContentId(String contentId);

    Object getByContentId(String contentId, Continuation<? super List<DBEvent>> continuation);

    PagingSource<Integer, DBEvent> getPagingSourceByContentId(String contentId);

    int countByContentId(String contentId);

    Object getCountByContentId(String contentId, Continuation<? super Integer> continuation);

    Object getPageByContentId(String contentId, int page, Continuation<? super List<DBEvent>> continuation);
}
