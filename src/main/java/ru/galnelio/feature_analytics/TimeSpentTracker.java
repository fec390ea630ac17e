package ru.galnelio.feature_analytics;

/**
 * Empty interface that adds a type but no methods or constants.
 */
public interface TimeSpentTracker {
}
