package ru.galnelio.feature_push_dialog_impl.analytic;

/**
 * Marker interface with no members, so it adds no contract.
 */
public interface AnalyticEventProvider {
}
