package ru.galnelio.feature_badges;

/**
 * Holds a single operation for clearing badges, with nothing returned to the caller.
 */
public interface BadgeApi {
    void clearBadges();
}
