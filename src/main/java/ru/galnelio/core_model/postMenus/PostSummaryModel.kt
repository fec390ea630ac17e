package ru.galnelio.core_model.postMenus

/**
 * A post's summary: the items of its summary list, in order.
 */
data class PostSummaryModel(
    val items: List<String>
)
