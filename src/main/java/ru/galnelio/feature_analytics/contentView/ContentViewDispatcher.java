package ru.galnelio.feature_analytics.contentView;

/**
 * Has no members, so references to it carry type information only.
 */
public interface ContentViewDispatcher {
}
