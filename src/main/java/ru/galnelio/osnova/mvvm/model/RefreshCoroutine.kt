/*
 * Reloads entries for the current tags on the IO dispatcher, replaces the stored entries wholesale
 * and publishes the rebuilt items.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

internal suspend fun SearchHashtagModel.refreshCoroutine(count: Int) {
  try {
    withContext(Dispatchers.IO) {
      val newEntries = entriesRepo.loadAllEntries(tags.key, count)
      itemsManager.apply {
        entries.apply {
          // The load finishes before clear runs, so a failed load leaves the old entries in place.
          clear()
          addAll(newEntries)
        }
        updatePostListItems()
      }
    }
    itemsLiveData.value = itemsManager.getItems()
  } catch (exception: Throwable) {
    Timber.e(exception)
  }
}
