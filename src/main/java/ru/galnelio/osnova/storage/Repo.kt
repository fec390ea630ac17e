/*
 * Base for repositories: keeps the Room database and runs a suspending block inside one Room
 * transaction.
 */
package ru.galnelio.osnova.storage

import androidx.room.RoomDatabase
import androidx.room.withTransaction

typealias UnitFunctionBlock = suspend () -> Unit

abstract class Repo<DAO>(protected val database: RoomDatabase) {
    suspend fun withTransaction(block: UnitFunctionBlock) {
        database.withTransaction(block)
    }
}
