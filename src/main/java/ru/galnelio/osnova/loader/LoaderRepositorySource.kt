package ru.galnelio.osnova.loader

import ru.galnelio.core_utils.room.source.RoomSourceFlow

/**
 * Where a Loader reads its rows: roomDataSource gives the database flow for a row limit (0 means
 * no limit), countSource how many rows are stored in all.
 */
class LoaderRepositorySource<T>(
    val roomDataSource: (limit: Int) -> RoomSourceFlow<T>,
    val countSource: suspend () -> Int
)
