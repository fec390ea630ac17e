/*
 * Rebuilds the adapter items whenever replyState emits, storing each emitted value as the promo
 * first.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.galnelio.osnova.models.AdapterItems

internal fun EntryModel.launchBoosterCollection(coroutineScope: CoroutineScope) {
  coroutineScope.launch(Dispatchers.Main) {
    replyState.collect {
      // Set before buildItems so the rebuilt list includes the new value.
      itemsManager.promo = it
      itemsData.postValue(AdapterItems(itemsManager.buildItems()))
    }
  }
}
