/*
 * Gives onProgressChanged an empty default, so implementers override only the tracking-touch
 * callbacks.
 */
package ru.galnelio.osnova.ktx

import android.widget.SeekBar

interface SimpleOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
}
