/*
 * Reaction asset cache interface declaring no methods for implementers to provide.
 */
package ru.galnelio.domain_reaction;

public interface ReactionAssetMemoryCache {
}
