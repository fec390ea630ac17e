package ru.galnelio.feature_storage_preferences_impl.enums

/**
 * Stored keys come from constant names, so renaming a constant changes its key.
 */
enum class SharedPreferencesEnumApp {
    DEVELOPER_MODE, // Состояние режима разработчика
    SUBSCRIBE_BANNER_IS_FINISHED, // завершен ли показ баннера с подпиской для пользователя
    APP_AUTOSTART_VIDEO, // Автозапуск видео
    SESSION_SCREEN_COUNT_APP, // Счётчик просмотренных экранов в рамках сеанса
    APP_MESSENGER_COUNTER, // Счетчик мессенджера
    APP_COMMENTS_SORTING, // Сортировка для комментариев
    TIMELINE_SORT, // Сортировка ленты
    TIMELINE_MY_SORT, // Сортировка ленты
    TIMELINE_NEW_SORT, // Сортировка ленты
    APP_FEEDBACK_SHAKE, // Фидбек встряхиванием
    APP_VERSION_CODE, // Последний сохранённый VERSION_CODE приложения
    FORCE_YOUTUBE_APP, // Принудительное воспроизведение видемроликов YouTube в нативном приложении
    APP_DARK_THEME, // Использование Тёмной темы
    ADULT_ENTRIES_SETTINGS_AVAILABLE, // Доступность пользовательской настройки NSFW-материалов
    ENTRIES_NEWS_HIDDEN, // Скрыты ли новости
    LAST_SAVED_SDK_VERSION, // Последняя сохранённая версия Sdk
    LAST_ENABLING_PUSH_SUGGESTION_TIME, // Последнее время показа алерта с предложением подключить пуши
    PLUS_NEXT_TRANSACTION_DATE, // Время следующего списания с привязанной карты для подписки
    IS_PLUS_SUBSCRIPTION_ACTIVE, // Активна ли Plus подписка на аккаунте
    PLUS_SUBSCRIPTION_SOURCE, // Откуда оформлена Plus подписка
    IS_PLUS_TRIAL_USED, // Был ли использовн пробный период подписки на аккаунте
    IS_DONATION_CONFIRMED, // Было ли подтверждено пожертвование
    DONATION_PHONE_NUMBER, // Номер телефона для пожертвования
    DONATION_AMOUNT, // Сумма пожертвования
    MEDIA_ID, // id медиа в плеере
    MEDIA_URL, // URL медиа в плеере
    MEDIA_POSITION, // Позиция воспроизведения в плеере
    MEDIA_POST_ID, // id поста в плеере
    MEDIA_AUTHOR_ID, // author id в плеере
    MEDIA_TITLE, // Название трек в плеере
    MEDIA_ARTIST, // Автор в плеере
    MEDIA_IMAGE_URL, // Урл обложки в плеере
    CLEAR_CACHE_PERIOD, // Период автоматической очистки кэша
    HAS_USED_MENTION_BUTTON
    ;

    /**
     * Key is APP_ plus the name, so APP_VERSION_CODE is stored as APP_APP_VERSION_CODE and
     * DEVELOPER_MODE as APP_DEVELOPER_MODE.
     */
    fun key() = "${this.prefix()}${this.name}"
    fun prefix() = "APP_"
}
