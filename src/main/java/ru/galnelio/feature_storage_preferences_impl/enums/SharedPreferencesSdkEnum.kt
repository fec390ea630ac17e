package ru.galnelio.feature_storage_preferences_impl.enums

enum class SharedPreferencesSdkEnum {
    DEVICE_TOKEN, // Токен пользователя
    DEVICE_TOKEN_TYPE, // Тип токена пользователя
    REFRESH_TOKEN, // Токен для обновления токена пользователя
    DEVICE_TOKEN_EXPIRES, // Время истечения токена пользователя
    REFRESH_TOKEN_EXPIRES, // Время истечения токена обновления
    BOOSTER_UID, // UID сессии Booster
    OSNOVA_AID, // AID сессии Osnova
    ;

    /**
     * Keys look like SDK_DEVICE_TOKEN; after a rename, older values are not found under the new
     * key.
     */
    fun key() = "${this.prefix()}${this.name}"
    fun prefix() = "SDK_"
}
