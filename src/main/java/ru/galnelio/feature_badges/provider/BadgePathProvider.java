package ru.galnelio.feature_badges.provider;

/**
 * Turns a label slug into the path of its badge as a plain string.
 */
public interface BadgePathProvider {

    /**
     * Получение пути для лейбл-бейджа
     *
     * @param labelSlug - слаг лейбл бейджа.
     */
    String getBadgePath(String labelSlug);

}
