/*
 * Retries a failed load by repeating the search with the model's current count and query text.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.adapter.ItemsManager

class ItemsManagerCallback(
    private val model: SearchHashtagModel
) : ItemsManager.Callback {
    override fun onRetry() {
        model.search(model.countLiveData.value, model.queryLiveData.value?.toString())
    }
}
