/*
 * Declares no methods, so implementers need not add any members.
 */
package ru.galnelio.feature_analytics_impl.service;

public interface AnalyticsService {
}
