/*
 * Pairs a text label with an integer count as one immutable value.
 */
package ru.galnelio.osnova.db.entities

data class DBNotificationsCount(
    val label: String,
    val count: Int
)
