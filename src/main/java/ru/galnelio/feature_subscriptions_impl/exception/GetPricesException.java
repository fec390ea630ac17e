package ru.galnelio.feature_subscriptions_impl.exception;

/**
 * Ошибка при получении цен на подписки
 */
public final class GetPricesException extends java.lang.Exception {
    public final java.lang.String message;

    /**
     * Конструктор
     *
     * @param message Текст ошибки
     */
    public GetPricesException(java.lang.String message) {
        // The message is kept in this field, not passed to the superclass, so getMessage is
        // overridden to return it.
        this.message = message;
    }

    @java.lang.Override()
    public final java.lang.String getMessage() {
        return message;
    }

    /**
     * Always null; this exception never reports a cause.
     */
    @java.lang.Override()
    public final java.lang.Throwable getCause() {
        return null;
    }
}
