/*
 * Marker interface with no members.
 */
package ru.galnelio.core_common.manager.loadingIndicator;

public interface LoadingIndicatorManager {
}
