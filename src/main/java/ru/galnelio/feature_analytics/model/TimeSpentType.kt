package ru.galnelio.feature_analytics.model

/**
 * Kind of a time-spent record; value is the type name sent with it.
 */
enum class TimeSpentType(val value: String) {
    HIT("hit"),
    SESSION("session"),
    VIEW("view"),
}
