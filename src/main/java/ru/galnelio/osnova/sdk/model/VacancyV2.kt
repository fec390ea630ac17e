/*
 * Holds one job vacancy read from JSON by Gson, with each @SerializedName fixing the JSON key so
 * Kotlin property names can change freely. Salary comes as text plus numeric from/to bounds, and
 * area, schedule and city each pair an id with text.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only archived and favoritesCount are var, so only they can change after construction.
 */
data class VacancyV2(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("salary") val salary: String?,
    @SerializedName("salaryTo") val salaryTo: Long?,
    @SerializedName("salaryFrom") val salaryFrom: Long?,
    @SerializedName("archived") var archived: Boolean = false,
    @SerializedName("area") val area: Long?,
    @SerializedName("areaText") val areaText: String?,
    @SerializedName("schedule") val schedule: Long?,
    @SerializedName("scheduleText") val scheduleText: String?,
    @SerializedName("company") val company: SubsiteV2?,
    @SerializedName("salary_text") val salaryText: String? = null,
    @SerializedName("entry_id") val entryId: Int? = null,
    @SerializedName("city_id") val cityId: Long? = null,
    @SerializedName("city_name") val cityName: String? = null,
    @SerializedName("favoritesCount") var favoritesCount: Int? = null,
    @SerializedName("url") val url: String? = null,
) : Serializable
