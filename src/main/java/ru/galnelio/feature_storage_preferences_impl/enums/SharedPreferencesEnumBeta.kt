package ru.galnelio.feature_storage_preferences_impl.enums

enum class SharedPreferencesEnumBeta {
    LAST_LAUNCHED_BETA_APP_VERSION_CODE, // Последняя версия запущенного бета приложения
    LAST_LAUNCHED_VERSION_IS_BETA, // Последний запущенный вариант сборки - бета
    WAIT_DEBUGGER, // Использовать ожидание дебаггера при запуске
    EXOPLAYER_DEBUG, // Отладка плеера ExoPlayer
    DEBUG_MENU_ENABLED, // Отладочное меню включено
    ENABLE_HTTP_DEBUGGER, // Включить HTTP-дебаггер
    ENABLE_HTTP_LOGGING, // Включить логирование вывода HTTP-клиента
    ;

    /**
     * Keys look like BETA_APP_WAIT_DEBUGGER; they start with B, so they never match the APP_ keys.
     */
    fun key() = "${this.prefix()}${this.name}"
    fun prefix() = "BETA_APP_"
}
