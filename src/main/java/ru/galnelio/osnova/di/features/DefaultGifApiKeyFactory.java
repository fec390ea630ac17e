/*
 * Implements GifApiKeyFactory with no members; GifFeatureModule provides it.
 */
package ru.galnelio.osnova.di.features;

import ru.galnelio.data_gif.factory.GifApiKeyFactory;

public final class DefaultGifApiKeyFactory implements GifApiKeyFactory {
}
