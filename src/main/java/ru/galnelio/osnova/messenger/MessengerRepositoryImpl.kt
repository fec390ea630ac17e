package ru.galnelio.osnova.messenger

import javax.inject.Inject

import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.MessengerDao
import ru.galnelio.osnova.storage.Repo

/**
 * Declares no members of its own; behaviour comes from Repo and MessengerRepository.
 */
class MessengerRepositoryImpl @Inject constructor(
    database: AppDatabase,
    private val dao: MessengerDao
) : Repo<MessengerDao>(database), MessengerRepository
