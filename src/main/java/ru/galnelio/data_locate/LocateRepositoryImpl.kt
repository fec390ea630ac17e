/*
 * Loads a LocateModel for a key on the injected dispatcher, trying the local source first. On a
 * local miss, the remote data is converted to its stored form with the key, mapped to a model, and
 * inserted locally. Errors from either source come back as a failed Result.
 */
package ru.galnelio.data_locate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import ru.galnelio.core_model.locate.LocateModel
import ru.galnelio.data_locate.mapper.LocateDbMapper
import ru.galnelio.data_locate.mapper.LocateDbProvider
import ru.galnelio.osnova.datasource.locate.LocateLocalDataSource
import ru.galnelio.osnova.datasource.locate.LocateRemoteDataSource

class LocateRepositoryImpl @Inject constructor(
  private val coroutineDispatcher: CoroutineDispatcher,
  private val locateLocalDataSource: LocateLocalDataSource,
  private val locateRemoteDataSource: LocateRemoteDataSource,
  private val locateDbMapper: LocateDbMapper,
  private val locateDbProvider: LocateDbProvider
) {
  // Uses the locally stored locate if present; otherwise fetches it remotely and stores it.
  suspend fun getLocate(key: String): Result<LocateModel> = withContext(coroutineDispatcher) {
    locateLocalDataSource.getLocate(key).mapCatching { localData ->
      if (localData != null) locateDbMapper.convert(localData)
      else {
        // getOrThrow turns a remote failure into an exception, which mapCatching catches and
        // returns as a failed Result.
        val remoteLocate = locateRemoteDataSource.getLocateInfo(key).getOrThrow()
        val remoteDbLocate = locateDbProvider.toDb(remoteLocate, key)
        val locate = locateDbMapper.convert(remoteDbLocate)

        // Inserting after conversion means a conversion failure leaves nothing stored.
        locateLocalDataSource.insert(remoteDbLocate)

        locate
      }
    }
  }
}
