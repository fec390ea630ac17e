/*
 * Seek bar listener with an empty default for progress changes, so implementers supply only the
 * start and stop tracking callbacks.
 */
package ru.galnelio.core_utils.view.seekbar;

import android.widget.SeekBar;

public interface SimpleOnSeekBarChangeListener extends SeekBar.OnSeekBarChangeListener {
    @Override
    default void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
