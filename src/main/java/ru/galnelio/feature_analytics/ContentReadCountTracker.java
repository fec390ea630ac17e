package ru.galnelio.feature_analytics;

/**
 * Declares no members, so implementing it requires no methods.
 */
public interface ContentReadCountTracker {
}
