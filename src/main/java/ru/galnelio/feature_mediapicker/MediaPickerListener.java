package ru.galnelio.feature_mediapicker;

/**
 * Has no members; implementing it requires no methods at all.
 */
public interface MediaPickerListener {
}
