package ru.galnelio.feature_mediapicker;

import android.net.Uri;

/**
 * The picker hands the media the user chose (from the grid, the camera or the system gallery) to its host.
 */
public interface MediaPickerListener {
    void onContentSelected(Uri selection);
}
