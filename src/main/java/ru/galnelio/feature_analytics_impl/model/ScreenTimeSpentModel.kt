/*
 * Time spent on one screen, in milliseconds, copied field for field into TimeSpentRequestDto.
 */
package ru.galnelio.feature_analytics_impl.model

data class ScreenTimeSpentModel(
    val id: String,
    val type: String,
    val totalMs: Long
)
