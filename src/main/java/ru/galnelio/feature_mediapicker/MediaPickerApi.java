/*
 * An empty interface that serves as the public type for the media picker's API.
 */
package ru.galnelio.feature_mediapicker;

public interface MediaPickerApi {
}
