package ru.galnelio.osnova.ktx;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaMetadataCompatKt {
  /**
   * A null metadata object counts as empty.
   */
  public static final boolean isMetadataEmpty(MediaMetadataCompat $this$isMetadataEmpty) {
    if ($this$isMetadataEmpty == null) {
      return true;
    }
    Bundle metadataBundle = $this$isMetadataEmpty.getBundle();
    // A null bundle gives false (not empty), unlike a null receiver, which gives true.
    boolean empty = metadataBundle == null ? false : metadataBundle.isEmpty();
    return empty;
  }
}
