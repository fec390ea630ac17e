/*
 * One saved search query, with its id.
 */
package ru.galnelio.feature_search

data class SearchHistoryModel(val id: Int, val text: String)
