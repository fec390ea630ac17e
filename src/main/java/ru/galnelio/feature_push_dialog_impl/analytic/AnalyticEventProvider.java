package ru.galnelio.feature_push_dialog_impl.analytic;

/**
 * Sends a push suggestion analytics event by name.
 */
public interface AnalyticEventProvider {
    void trackEvent(String event);
}
