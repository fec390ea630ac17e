/*
 * An empty interface whose instances MediaPickerApiImpl and MediaPickerViewModel keep as the
 * picker's provider.
 */
package ru.galnelio.feature_mediapicker;

public interface MediaPickerProvider {
}
