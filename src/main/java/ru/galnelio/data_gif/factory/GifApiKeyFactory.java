/*
 * Empty interface that declares no members, so it serves only as a type.
 */
package ru.galnelio.data_gif.factory;

public interface GifApiKeyFactory {
}
