package ru.galnelio.feature_analytics;

/**
 * Counts time spent per session and per viewed content, each under its id.
 */
public interface TimeSpentTracker {
    void startSession(String entryId);

    void startView(String entryId);
}
