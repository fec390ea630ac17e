package ru.galnelio.feature_analytics;

/**
 * Records that entries were read and how far they were read, keyed by entry id.
 */
public interface ContentReadCountController {
    /**
     * Добавление новой записи о прочтении
     *
     * @param entryId - id записи, прочитанной пользователем.
     */
    void markRead(int entryId);

    /**
     * Добавление процента прочтения записи
     *
     * @param entryId - id записи, прочитанной пользователем.
     * @param percent - процент прочтения.
     */
    void updateReadCount(int entryId, int percent);

}
