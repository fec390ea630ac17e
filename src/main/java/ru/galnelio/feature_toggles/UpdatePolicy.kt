package ru.galnelio.feature_toggles

/**
 * Задает поведения применения обновленного значения флага
 */
enum class UpdatePolicy {
    // Запрашивая значение в ручную через getFeature()
    REQUEST,

    // Сразу после того, как новое значение флага получено, обновить все подписанные листенеры
    IMMEDIATELY
}
