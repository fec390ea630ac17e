/*
 * Holds one page of vacancies from JSON, with lastId read from the "last_id" key.
 */
package ru.galnelio.osnova.sdk.model.results

import com.google.gson.annotations.SerializedName
import ru.galnelio.osnova.sdk.model.Vacancy

data class JobResult(
    @SerializedName("items") val items: List<Vacancy>,
    @SerializedName("last_id") val lastId: Long
)
