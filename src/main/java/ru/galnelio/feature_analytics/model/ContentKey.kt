package ru.galnelio.feature_analytics.model

/**
 * Kind of content a view is counted for, so that equal ids of different kinds count apart.
 */
enum class ContentKey {
    POST,
    PROMO,
}
