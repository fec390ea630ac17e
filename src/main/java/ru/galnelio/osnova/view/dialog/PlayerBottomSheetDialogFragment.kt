/*
 * Shows a bottom-sheet player for the current track and drives the shared media controller.
 * onCreateDialog inflates the binding and starts collecting the connection's metadata, speed and
 * play-state flows plus the model's queue and playback-state flows, each feeding one update
 * method. setupDialog then wires the buttons and seek bar to the controller and attaches a
 * callback that dismisses the dialog once the sheet collapses or hides. Durations and positions
 * are handled in milliseconds, and the seek bar's max doubles as the track duration.
 */
package ru.galnelio.osnova.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaMetadata
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint
import ru.galnelio.core_common.view.BaseBSDF

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import ru.galnelio.core_utils.coil3.CropSquareTransformation
import ru.galnelio.core_utils.coil3.RoundedTransformation
import ru.galnelio.core_utils.mediacontroller.ktx.mediaTitle
import ru.galnelio.core_utils.view.ktx.dpToPxSystem
import ru.galnelio.core_utils.view.seekbar.SimpleOnSeekBarChangeListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.DialogFragmentPlayerBinding
import ru.galnelio.osnova.ktx.applyDialogLayerBackground
import ru.galnelio.osnova.mvvm.fragment.MainFragmentPlayerListener
import ru.galnelio.osnova.mvvm.model.PlayerDialogModel

import unnamed.BottomSheetShowListener

@AndroidEntryPoint(BaseBSDF::class)
class PlayerBottomSheetDialogFragment : Hilt_PlayerBottomSheetDialogFragment() {
    private val playerModel by viewModels<PlayerDialogModel>()

    /**
     * Receives clicks on the title and artist; when it is null those clicks do nothing.
     */
    var listener: MainFragmentPlayerListener? = null

    private var binding: DialogFragmentPlayerBinding? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    /**
     * The binding is created here, before super, because setupDialog runs after onCreateDialog and
     * dereferences it with !!.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogFragmentPlayerBinding.inflate(LayoutInflater.from(requireContext()))

        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this, 1))
            applyDialogLayerBackground()

            val model = playerModel
            // Collection runs only while the fragment is at least RESUMED; it is cancelled when
            // the fragment drops below RESUMED and restarts, re-collecting each flow, on the next
            // resume.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    launch { model.musicConnection.currentMediaItemFlow.collect(::updatePlayerView) }
                    launch { model.musicConnection.playbackSpeedFlow.collect(::updatePlaybackSpeed) }
                    launch { model.musicConnection.isPlayingFlow.collect(::updatePlaybackState) }
                    // The queue flow is read as the track duration in milliseconds and sets the
                    // seek bar's range.
                    launch { model.queue.collect(::setDuration) }
                    launch { model.playbackState.collect(::refreshPosition) }
                }
            }
        }
    }

    /**
     * Detaches the sheet callback and drops the binding; update methods called after this would
     * throw on binding!!.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        binding = null
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        binding!!.apply {
            // A TextView must be selected for a marquee ellipsize to scroll, so this keeps a long
            // title moving.
            titleText.isSelected = true
            titleText.setOnClickListener { listener?.onOpenSound() }
            artistText.setOnClickListener { listener?.onOpenSound() }
            playPauseButton.setOnClickListener {
                playerModel.musicConnection.mediaController?.run {
                    if (isPlaying) pause() else play()
                }
            }
            playPauseButton.setImageDrawable(
                AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.avd_play_pause)
            )
            previousButton.setOnClickListener {
                playerModel.musicConnection.mediaController?.seekToPrevious()
            }
            nextButton.setOnClickListener {
                playerModel.musicConnection.mediaController?.seekToNext()
            }
            seekBar.setOnSeekBarChangeListener(seekBarChangeListener)
            // Cycles 1.0 → 1.25 → 1.5 → 1.0. The float speed is widened to double, and 1.0 and
            // 1.25 are exact in binary, so they match; 1.5 and any other speed fall to else and
            // reset to 1.0.
            speedButton.setOnClickListener {
                playerModel.musicConnection.mediaController?.let { mediaController ->
                    val newPlaybackSpeed =
                        when (mediaController.playbackParameters.speed.toDouble()) {
                            1.0 -> 1.25f
                            1.25 -> 1.5f
                            else -> 1.0f
                        }

                    mediaController.setPlaybackSpeed(newPlaybackSpeed)
                }
            }
        }

        dialog.setContentView(binding!!.root)

        // The root's parent is the sheet container whose CoordinatorLayout params carry the
        // behavior; with null params or a non-BottomSheetBehavior, no callback is added and peek
        // height stays unchanged.
        val parent = binding!!.root.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams?

        if (params != null) {
            bottomSheetBehavior = params.behavior as? BottomSheetBehavior<*>
            bottomSheetBehavior?.apply {
                addBottomSheetCallback(bottomSheetCallback)
                // Peek height 0 makes the collapsed state invisible, which is why the callback
                // treats collapsed like hidden.
                setPeekHeight(0)
            }
        }
    }

    private fun updatePlayerView(metadata: MediaMetadata?) {
        binding!!.apply {
            titleText.text = metadata.mediaTitle
            // A null metadata or missing artist shows an empty string rather than "null".
            artistText.text = (metadata?.artist ?: "").toString()

            // The cover is requested only when extras carry this key; otherwise the previous cover
            // stays in place.
            metadata?.extras?.getString("ru.galnelio.DISPLAY_ICON_URI")?.let { imageUri ->
                val imageLoader = SingletonImageLoader.get(coverImage.context)
                val request = ImageRequest.Builder(coverImage.context)
                    .data(imageUri)
                    .target(coverImage)
                    .placeholder(ru.galnelio.core_utils.R.drawable.placeholder_empty)
                    .error(ru.galnelio.core_utils.R.drawable.placeholder_empty)
                    .transformations(
                        CropSquareTransformation(),
                        RoundedTransformation(
                            cornerRadius = 1f.dpToPxSystem(),
                            borderWidth = 2f.dpToPxSystem(),
                            color = requireContext().getColor(ru.galnelio.core_utils.R.color.window_grey),
                        )
                    )
                    .build()
                imageLoader.enqueue(request)
            }
        }
    }

    /**
     * Exactly 1 and 1.25 get their own labels; every other speed, including values outside the
     * button's cycle, is labeled ×1.5.
     */
    private fun updatePlaybackSpeed(floatValue: Float) {
        binding!!.speedButton.text = when (floatValue) {
            1f -> "×1"
            1.25f -> "×1.25"
            else -> "×1.5"
        }
    }

    /**
     * Merges the state set into the button's drawable state with animation enabled, so the
     * play/pause drawable switches by state.
     */
    private fun updatePlaybackState(isPlaying: Boolean) {
        binding!!.playPauseButton.setImageState(
            if (isPlaying) PLAYING_STATE_SET else PAUSED_STATE_SET,
            true
        )
    }

    /**
     * Duration is in milliseconds and becomes the seek bar max, so seek bar progress is also in
     * milliseconds. Example: 3,725,000 ms is 3725 s, 1 hour, so minutes are 62 − 60 = 2 and
     * seconds 3725 − 3720 = 5, giving "01:02:05"; 185,000 ms gives 0 hours and "03:05".
     */
    private fun setDuration(duration: Long) {
        binding!!.apply {
            // Int conversion limits the range to Int.MAX_VALUE milliseconds, roughly 24.8 days.
            seekBar.max = duration.toInt()
            val seconds = duration / 1000
            val durationHours = TimeUnit.SECONDS.toHours(seconds)
            when {
                durationHours == 0L ->
                    durationText.text = String.format(
                        "%02d:%02d",
                        TimeUnit.SECONDS.toMinutes(seconds),
                        seconds - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds))
                    )

                else ->
                    durationText.text = String.format(
                        "%02d:%02d:%02d",
                        durationHours,
                        TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(
                            durationHours
                        ),
                        TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.SECONDS.toMinutes(
                                seconds
                            )
                        )
                    )
            }
        }
    }

    /**
     * Positions outside the seek bar's range leave the thumb where it is but still update the
     * text.
     */
    private fun refreshPosition(position: Long) {
        binding!!.apply {
            if (position in seekBar.min..seekBar.max) {
                seekBar.progress = position.toInt()
            }

            // The format follows the duration (seek bar max), not the position, so both labels
            // share a layout. Example: max 3,725,000 and position 65,000 give "00:01:05" instead
            // of "01:05".
            val durationHours = TimeUnit.MILLISECONDS.toHours(seekBar.max.toLong())
            when {
                durationHours == 0L ->
                    positionText.text = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(position),
                        TimeUnit.MILLISECONDS.toSeconds(position) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(position)
                        )
                    )

                else ->
                    positionText.text = String.format(
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(position),
                        TimeUnit.MILLISECONDS.toMinutes(position) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(position)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(position) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(position)
                        )
                    )
            }
        }
    }

    /**
     * Dismisses the dialog as soon as the user drags the sheet down to collapsed or hidden;
     * sliding itself is ignored.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {}
            override fun onStateChanged(view: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN ->
                        dismiss()
                }
            }
        }

    /**
     * Seeks only when the drag ends, so moving the thumb sends one seek rather than one per
     * progress change; a null bar seeks to 0.
     */
    private val seekBarChangeListener: SimpleOnSeekBarChangeListener =
        object : SimpleOnSeekBarChangeListener {
            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar?) {
                playerModel.apply {
                    musicConnection.mediaController?.seekTo((bar?.progress ?: 0).toLong())
                }
            }
        }

    companion object {
        /**
         * In drawable state sets a negated attribute means that state must be absent; playing
         * turns on only state_second.
         */
        private val PLAYING_STATE_SET = intArrayOf(
            -R.attr.state_first,
            R.attr.state_second,
            -R.attr.state_last
        )

        /**
         * Paused turns on only state_first, with the other two states off.
         */
        private val PAUSED_STATE_SET = intArrayOf(
            R.attr.state_first,
            -R.attr.state_second,
            -R.attr.state_last
        )
    }
}
