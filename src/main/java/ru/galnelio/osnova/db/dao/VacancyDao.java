/*
 * Declares Room data access for DBVacancy rows grouped by a search query string, with the same
 * shape as EventDao: insert, delete, observed, one-shot and paged reads. countByQuery returns a
 * plain int and blocks its caller, unlike the methods that suspend through a Continuation.
 */
package ru.galnelio.osnova.db.dao;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.osnova.db.entities.DBVacancy;

public interface VacancyDao {
    Object insertAll(List<DBVacancy> vacancies, Continuation<? super Unit> continuation);

    Object deleteByQuery(String query, Continuation<? super Unit> continuation);

    Flow<List<DBVacancy>> observeByQuery(String query);

    Object getByQuery(String query, Continuation<? super List<DBVacancy>> continuation);

    PagingSource<Integer, DBVacancy> getPagingSourceByQuery(String query);

    int countByQuery(String query);

    Object getPageByQuery(String query, int page, Continuation<? super List<DBVacancy>> continuation);
}
