/*
 * Pairs a MediaPickerProvider with the canonical class name of
 * MediaPickerBottomSheetDialogFragment. Both are fixed at construction in public final fields.
 */
package ru.galnelio.feature_mediapicker_impl;

import ru.galnelio.feature_mediapicker.MediaPickerApi;
import ru.galnelio.feature_mediapicker.MediaPickerProvider;

public final class MediaPickerApiImpl implements MediaPickerApi {
    public final String bottomSheetClassName;
    public final MediaPickerProvider provider;

    public MediaPickerApiImpl(MediaPickerProvider provider) {
        // Fully qualified name, e.g.
        // "ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment".
        this.bottomSheetClassName = MediaPickerBottomSheetDialogFragment.class.getCanonicalName();
        // The provider is stored exactly as passed, and a null argument is not checked.
        this.provider = provider;
    }
}
