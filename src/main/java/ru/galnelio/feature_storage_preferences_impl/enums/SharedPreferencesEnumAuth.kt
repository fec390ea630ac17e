package ru.galnelio.feature_storage_preferences_impl.enums

enum class SharedPreferencesEnumAuth {
    USER_INFO, // Информация о пользователе
    USER_INFO_LAST_UPDATE // Последнее время обновления информации о пользователе
    ;

    /**
     * Gives keys like AUTH_USER_INFO; renaming a constant changes its key.
     */
    fun key() = "${this.prefix()}${this.name}"
    fun prefix() = "AUTH_"
}
