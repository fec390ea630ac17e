/*
 * Carries one page of timeline events from JSON, with lastId read from the "lastId" key.
 */
package ru.galnelio.osnova.sdk.model.results

import com.google.gson.annotations.SerializedName
import ru.galnelio.osnova.sdk.model.ConsolidatedListItemV2
import ru.galnelio.osnova.sdk.model.EventV2

data class EventResultTimeLine(
    @SerializedName("events") val items: List<ConsolidatedListItemV2<EventV2>>,
    @SerializedName("lastId") val lastId: Int
)
