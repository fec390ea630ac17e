/*
 * Decodes all of a timeline's mixed items once, in the constructor, sorting them by type tag into
 * flash entries, regular entries and news. It also exposes the paging values lastId,
 * lastSortingValue and excludeIds, plus the news block's lastId. A null timeline gives empty lists
 * and zero values.
 */
package ru.galnelio.osnova.modules.entries

import kotlinx.serialization.json.Json
import ru.galnelio.osnova.sdk.model.ConsolidatedItem
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.sdk.model.Timeline

class JsonTimelineParser(private val json: Json, timeline: Timeline?) {
	val items: List<ConsolidatedItem>

	val flashEntries = mutableListOf<EntryV2>()
	val entries = mutableListOf<EntryV2>()

	val newsItems = mutableListOf<EntryV2>()
	var newsLastId: Int? = null
		private set

	var lastId = timeline?.lastId ?: 0
		private set
	var lastSortingValue = timeline?.lastSortingValue ?: 0.0
		private set
	var excludeIds: List<Int> = listOf()
		private set

	init {
		items = timeline?.items ?: listOf()
		excludeIds = timeline?.excludeIds ?: listOf()
		items.forEach {
			// An item with null data or data that fails to decode is skipped, since the !! throw
			// is caught as well; unknown type tags are ignored.
			when (it.type) {
				"flash" -> {
					try {
						json.decodeFromJsonElement(EntryV2.serializer(), it.data!!)
					} catch (ex: Exception) {
						null
					}?.let {
						flashEntries += it
					}
				}
				"entry" -> {
					try {
						json.decodeFromJsonElement(EntryV2.serializer(), it.data!!)
					} catch (ex: Exception) {
						null
					}?.let {
						entries += it
					}
				}
				"news" -> {
					val news = try {
						json.decodeFromJsonElement(ConsolidatedItem.News.serializer(), it.data!!)
					} catch (ex: Exception) {
						null
					}
					newsItems += news?.news ?: listOf()
					// If several news items appear, the last one sets newsLastId, and a failed
					// decode sets it to null.
					newsLastId = news?.lastId
				}
			}
		}
	}

	companion object
}
