package ru.galnelio.feature_analytics.contentView;

/**
 * Contains no declarations, so implementations need to provide nothing for it.
 */
public interface ContentViewHandler {
}
