package ru.galnelio.feature_badges;

/**
 * Holds a single operation that starts loading the badges, with nothing returned to the caller.
 */
public interface BadgeApi {
    void initialize();
}
