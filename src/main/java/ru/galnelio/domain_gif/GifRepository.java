/*
 * Gif repository interface that declares no methods for implementers to provide.
 */
package ru.galnelio.domain_gif;

public interface GifRepository {
}
