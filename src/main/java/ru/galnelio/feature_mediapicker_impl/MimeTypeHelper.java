/*
 * A stateless singleton that can be reached only through its INSTANCE field.
 */
package ru.galnelio.feature_mediapicker_impl;

public final class MimeTypeHelper {
    public static final MimeTypeHelper INSTANCE = new MimeTypeHelper();

    private MimeTypeHelper() {}
}
