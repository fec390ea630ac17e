/*
 * Caches vacancies in the database, grouped by a search query string and ordered by sortId. Both
 * save methods append: they count the rows the query already has and number the new rows after
 * them, so pages saved one after another keep their order. Reads come back as a list, a Flow or a
 * PagingSource, each keyed by the query. deleteVacancies clears a query's rows, so the next save
 * numbers from 1 again.
 */
package ru.galnelio.osnova.storage

import androidx.paging.PagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.VacancyDao
import ru.galnelio.osnova.db.entities.DBVacancy
import ru.galnelio.osnova.mapper.VacancyMapper
import ru.galnelio.osnova.mapper.VacancyV2Mapper
import ru.galnelio.osnova.sdk.model.Vacancy
import ru.galnelio.osnova.sdk.model.VacancyV2

class VacanciesRepo @Inject constructor(
    database: AppDatabase,
    private val dao: VacancyDao,
    private val vacancyMapper: VacancyMapper,
    private val vacancyV2Mapper: VacancyV2Mapper
) : Repo<VacancyDao>(database) {
    suspend fun deleteVacancies(query: String) {
        dao.deleteByQuery(query)
    }

    /**
     * Page 0 uses the same dao call as loadAllVacancies; any other page uses getPageByQuery.
     */
    suspend fun loadVacancyPage(query: String, page: Int): List<DBVacancy> = when (page) {
        0 -> dao.getByQuery(query)
        else -> dao.getPageByQuery(query, page)
    }

    suspend fun loadAllVacancies(query: String): List<DBVacancy> = dao.getByQuery(query)

    fun observeVacancies(tag: String): Flow<List<DBVacancy>> = dao.observeByQuery(tag)
    suspend fun saveVacancies(vacancies: List<Vacancy>, query: String) {
        // Example: with 10 rows stored for the query, a batch of two gets sortIds 11 and 12.
        val lastSortId = dao.countByQuery(query)
        vacancies.mapIndexed { index, vacancy ->
            vacancyMapper.convert(vacancy).apply {
                tag = query
                sortId = lastSortId + index + 1
            }
        }.also { dao.insertAll(it) }
    }

    suspend fun saveVacanciesV2(vacancies: List<VacancyV2>, query: String) {
        // The count includes rows from saveVacancies, so V1 and V2 saves continue one numbering
        // sequence.
        val lastSortId = dao.countByQuery(query)
        vacancies.mapIndexed { index, vacancy ->
            vacancyV2Mapper.convert(vacancy).apply {
                tag = query
                sortId = lastSortId + index + 1
            }
        }.also { dao.insertAll(it) }
    }

    fun getVacanciesPagingSource(tag: String): PagingSource<Int, DBVacancy> = dao.getPagingSourceByQuery(tag)
}
