package ru.galnelio.feature_toggles

interface Toggles {

    /**
     * Задает коллекцию [Feature], инициализирующихся со значением по умолчанию
     */
    fun initialize(defaultFeatureToggles: List<Feature<*>>)

    /**
     * Возвращает [Feature] по [key]
     * @throws NoSuchElementException
     */
    fun <T> getFeature(key: String): Feature<T>

    /**
     * Позволяет наблюдать за изменением state-флага с помощью [Listener.onFeatureChanged]
     */
    interface Listener<T> {
        // The default body does nothing, so an implementation overrides it only when it needs the
        // change.
        fun onFeatureChanged(feature: Feature<T>) = Unit
    }
}
