/*
 * Tells whether a media metadata object carries no data.
 */
package ru.galnelio.osnova.ktx;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaMetadataCompatKt {
  public static final boolean isMetadataEmpty(MediaMetadataCompat metadata) {
    // A null metadata counts as empty; otherwise the answer comes from its bundle.
    if (metadata == null) {
      return true;
    }
    Bundle metadataBundle = metadata.getBundle();
    return metadataBundle == null ? false : metadataBundle.isEmpty();
  }
}
