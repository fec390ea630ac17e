package ru.galnelio.osnova.config

/**
 * Размеры цитат
 * @param minLength минимальное количество видимых символов
 */
enum class Quote(val minLength: Int) {
    /**
     * SMALL has a zero minimum, so any quote length qualifies.
     */
    SMALL(0),
    MEDIUM(20),
    BIG(100),
    HUGE(200)
}
