/*
 * Tests whether media metadata carries nothing. It returns true for null metadata, or when
 * getBundle returns a bundle that is empty.
 */
package ru.galnelio.core_utils.mediacontroller.ktx;

import android.os.BaseBundle;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaMetadataCompatExt {
    public static final boolean isBundleEmpty(MediaMetadataCompat mediaMetadataCompat) {
        BaseBundle bundle;
        return mediaMetadataCompat == null || ((bundle = mediaMetadataCompat.getBundle()) != null && bundle.isEmpty());
    }
}
