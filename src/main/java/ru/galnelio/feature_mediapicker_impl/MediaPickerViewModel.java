/*
 * A ViewModel whose public provider field starts as null and is assigned directly from outside.
 */
package ru.galnelio.feature_mediapicker_impl;

import androidx.lifecycle.ViewModel;

import ru.galnelio.feature_mediapicker.MediaPickerProvider;

public final class MediaPickerViewModel extends ViewModel {
    public MediaPickerProvider provider;
}
