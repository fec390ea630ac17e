/*
 * Declares reads of CompanyCategories ordered by sortOrder, once or as a Flow, plus bulk insert
 * and delete-all. replaceAll swaps the whole set in one transaction, so a failed insert also rolls
 * back the delete.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.CompanyCategoryDb

@Dao
interface CompanyCategoryDao {
    @Query("SELECT * FROM CompanyCategories ORDER BY sortOrder")
    suspend fun getAll(): List<CompanyCategoryDb>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<CompanyCategoryDb>)

    @Query("DELETE FROM CompanyCategories")
    suspend fun deleteAll()

    @Query("SELECT * FROM CompanyCategories ORDER BY sortOrder")
    fun observeAll(): Flow<List<CompanyCategoryDb>>

    @Transaction
    suspend fun replaceAll(list: List<CompanyCategoryDb>) {
        // The delete must come first; deleting after the insert would wipe the new rows as well.
        deleteAll()
        insertAll(list)
    }
}
