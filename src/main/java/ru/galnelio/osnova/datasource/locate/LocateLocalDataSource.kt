package ru.galnelio.osnova.datasource.locate

import ru.galnelio.osnova.db.entities.LocateDb

interface LocateLocalDataSource {
    /**
     * Holds null when nothing is stored for the code.
     */
    suspend fun getLocate(code: String): Result<LocateDb?>

    suspend fun insert(locate: LocateDb): Result<Unit>
}
