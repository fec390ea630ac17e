package ru.galnelio.core_recyclerview.adapter.diff

/**
 * DiffUtilCalculator treats a list as unchanged only when every entry is IsContentEquals. A single
 * CalculateImpossible forces a full rebind.
 */
sealed interface PayloadResult {

    /**
     * Значение-макет для случая, когда вычислить различие между моделями невозможно.
     */
    object CalculateImpossible : PayloadResult

    /**
     * Класс, хранящий объект сравнения. Объект переданных данных может быть любым, поэтому
     * определяется только соответствие объекта и сравнения.
     */
    data class Change<T : ChangedPayload>(val value: T) : PayloadResult

    /**
     * Значение, которое отражает случай, когда содержимое исходящей модели гарантированно
     * идентично содержанию текущей отображаемой.
     */
    object IsContentEquals : PayloadResult
}
