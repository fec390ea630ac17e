package ru.galnelio.feature_analytics;

/**
 * No methods are declared here, so implementers take on no obligations.
 */
public interface ScreenHitHandler {
}
