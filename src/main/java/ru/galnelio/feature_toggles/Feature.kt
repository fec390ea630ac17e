package ru.galnelio.feature_toggles

/**
 * Класс для хранения feature-переключателей
 *
 * Нужен для того, чтобы получить доступ к значению переключателя
 * через feature.value
 */
data class Feature<T>(
    val key: String,
    val value: T,
    val defaultValue: T,
    val updatePolicy: UpdatePolicy
)
