package ru.galnelio.osnova.models

/**
 * The messenger's unread count as the server reports it.
 */
data class CounterModel(val counter: Int)
