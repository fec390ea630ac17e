/*
 * Shows one audio block wired to the shared music player connection: cover, title, duration,
 * listen count, speed label, seek bar and play button. setData fills the static parts and click
 * handlers, then pushes the block's hash into a state flow. onAttachedToWindow combines that hash
 * with the player's current media item. Whenever either changes, the view decides whether it is
 * showing the active track and starts or stops collectors for speed, duration, position and play
 * state. Those collectors live in a scope created on attach and cancelled on detach, so setData
 * may run before or after attach.
 */
package ru.galnelio.osnova.view.widget.blocks

import ru.galnelio.dtf.R
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.seekbar.SimpleOnSeekBarChangeListener
import ru.galnelio.osnova.databinding.WidgetBlockAudioBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.view.widget.OsnovaSeekBar
import ru.galnelio.osnova.view.widget.blocks.base.BlockView
import ru.galnelio.osnova.view.widget.media.MediaClickListener
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(BlockView::class)
class AudioBlockView(context: Context) : Hilt_AudioBlockView<AudioBlockView.Data>(context, null) {
    /**
     * Injected by Hilt. It is read both by the click handlers and by the flows collected while
     * attached.
     */
    @Inject lateinit var musicConnection: MusicConnection

    var listener: Listener? = null

    /**
     * True while the user drags the seek bar, so incoming player positions do not pull the thumb
     * away from the finger.
     */
    private var tracking = false
    /**
     * Recomputed on every combine emission. It gates the speed button so only the active track can
     * change speed.
     */
    private var isCurrentTrack = false
    /**
     * Set when a speed change is requested and cleared once the new speed is drawn. Until then,
     * further speed taps are ignored.
     */
    private var transitionPending = false

    /**
     * Non-null only between attach and detach. All jobs below are children of it.
     */
    private var scope: CoroutineScope? = null
    private var speedJob: Job? = null
    private var positionJob: Job? = null
    private var playbackJob: Job? = null
    private var durationJob: Job? = null

    private val binding: WidgetBlockAudioBinding
    /**
     * As a StateFlow it conflates equal values, so rebinding the same hash does not restart the
     * collectors.
     */
    private val hashFlow = MutableStateFlow<String?>(null)

    init {
        // Inflated straight into this view (attachToParent true), so binding.root is the
        // constraint layout used by setCoverSize and the transitions.
        binding = WidgetBlockAudioBinding.inflate(LayoutInflater.from(context), this, true)

        binding.playButton.setImageDrawable(
            AnimatedVectorDrawableCompat.create(context, R.drawable.audio_play_pause)
        )

        initDebugFeatures(binding.root)
    }

    /**
     * Every listener is reassigned on each call, so a recycled view picks up the new data's
     * handlers.
     */
    override fun setData(data: Data) {
        super.setData(data)

        // If the view is attached, this re-runs the combine below with the new hash.
        hashFlow.value = data.hash

        if (data.block?.image != null) {
            binding.cover.run {
                touchEnable = true
                setMedia(MediaItem.fromThumb(data.entryId, data.block?.image))
                customMediaLongClickListener = object : MediaLongClickListener {
                    override fun onMediaLongClick(item: MediaItem) {
                        this@AudioBlockView.listener?.onItemLongClick(item)
                    }
                }
                // Outside an entry, cover taps go to an empty handler and do nothing.
                if (!data.inEntry) customMediaClickListener = object : MediaClickListener<View> { override fun onClick(view: View) {} }
                visibility = VISIBLE
            }
        } else {
            binding.cover.visibility = GONE
        }

        with(binding.seekBar) {
            setOnSeekBarChangeListener(seekBarChangeListener)
            setOnProgressChangeListener(seekBarProgressChangeListener)
            // Returning false lets the seek bar still process the touch. ACTION_DOWN only notifies
            // the listener.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) listener?.onAudioClick()
                return@setOnTouchListener false
            }
        }
        binding.extraButton.setOnClickListener {
            // Ignores taps while a speed change is still pending or while another track is
            // playing.
            if (transitionPending || !isCurrentTrack) return@setOnClickListener
            musicConnection.mediaController?.let {
                // Cycles 1 → 1.25 → 1.5 → 1. Any other speed matches no branch, so the tap does
                // nothing and transitionPending stays false.
                when (it.playbackParameters.speed) {
                    1F -> { transitionPending = true; it.setPlaybackSpeed(1.25F) }
                    1.25F -> { transitionPending = true; it.setPlaybackSpeed(1.5F) }
                    1.5F -> { transitionPending = true; it.setPlaybackSpeed(1F) }
                }
            }
        }
        binding.actionButton.setOnClickListener { listener?.onAudioClick() }
        // Starts in the not-playing state. The isPlaying collector corrects it if this block is
        // the current track.
        binding.playButton.setImageState(stateNotPlaying, true)
        binding.playButton.setOnClickListener { listener?.onAudioClick() }

        if (data.block?.title != null) {
            binding.titleText.setTextWithLinks(data.block?.title, true)
            binding.titleText.setLinkColor(context.getColor(R.color.action_text))
            binding.titleText.visibility = VISIBLE
        } else {
            binding.titleText.visibility = GONE
        }

        // A null block or duration gives 0 and shows "0:00". For example, 125 s gives "2:05". For
        // 3725 s, hours is 1, minutes is 62 − 60 = 2 and seconds is 3725 − 3720 = 5, giving
        // "1:02:05".
        val duration = data.block?.duration?.toLong() ?: 0L
        val hours = TimeUnit.SECONDS.toHours(duration)

        if (hours == 0L) {
            val minutes = TimeUnit.SECONDS.toMinutes(duration)
            val seconds = duration - TimeUnit.MINUTES.toSeconds(
                TimeUnit.SECONDS.toMinutes(duration)
            )

            binding.durationText.text = String.format("%d:%02d", minutes, seconds)
        } else {
            val minutes = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(
                TimeUnit.SECONDS.toHours(duration)
            )
            val seconds = TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.SECONDS.toMinutes(duration)
            )

            binding.durationText.text = String.format("%d:%02d:%02d", hours, minutes, seconds)
        }

        // The thousands separator for the listen count follows the Russian locale rather than the
        // device locale.
        val localeRu = Locale("ru", "RU")
        binding.listensText.text = String.format(localeRu, "%,d", data.block?.listensCount)
        binding.listensText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.audio_listens, 0, 0, 0)
        binding.listensText.compoundDrawablePadding = 6.dpToPxInt(context)
        binding.listensText.visibility = VISIBLE

        // The default label is ×1 in the link color. The speed collector overrides it while this
        // block is the current track.
        with(binding.speedText) {
            text = "×1"
            setTextColor(context.getColor(R.color.chat_system_message_link))
            setOnClickListener { listener?.onAudioClick() }
        }
    }

    /**
     * Clones the current constraints, fixes the cover to the given size and pins it to the
     * parent's start, top and end, directly above the seek bar.
     */
    fun setCoverSize(width: Int, height: Int) {
        val set = ConstraintSet()
        set.clone(binding.root)
        set.constrainWidth(binding.cover.id, width)
        set.constrainHeight(binding.cover.id, height)
        set.connect(binding.cover.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(binding.cover.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(binding.cover.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(binding.cover.id, ConstraintSet.BOTTOM, binding.seekBar.id, ConstraintSet.TOP)
        set.applyTo(binding.root)
    }

    /**
     * A fresh scope is made on each attach. The SupervisorJob keeps one failing collector from
     * cancelling the others, and Main is used because every collector writes to views.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope?.launch {
            // Mapping to the media ID extra plus distinctUntilChanged means re-emissions of the
            // same track do not restart collectors. The empty collect at the end only keeps the
            // combined flow running, because all work happens inside combine.
            musicConnection.currentMediaItemFlow
                .map { it?.extras?.getString("ru.galnelio.MEDIA_ID") }
                .distinctUntilChanged()
                .combine(hashFlow) { mediaId, hash ->
                    isCurrentTrack = musicConnection.isCurrentMediaId(hash)

                    // Cancels the previous set first, so each change of track or hash leaves at
                    // most one collector per flow running.
                    speedJob?.cancel()
                    durationJob?.cancel()
                    positionJob?.cancel()
                    playbackJob?.cancel()

                    if (isCurrentTrack) {
                        speedJob = scope?.launch {
                            musicConnection.playbackSpeedFlow.collect {
                                // Speeds outside the three known values are labelled ×1.5.
                                val text = when (it) {
                                    1F -> "×1"
                                    1.25F -> "×1.25"
                                    1.5F -> "×1.5"
                                    else -> "×1.5"
                                }

                                binding.speedText.text = text
                                binding.speedText.setTextColor(context.getColor(
                                    if (it == 1F) R.color.chat_system_message_link
                                    else R.color.action_text
                                ))

                                // Animates the label change only when the user's own tap caused
                                // it, then allows the next tap.
                                if (transitionPending) {
                                    TransitionManager.beginDelayedTransition(binding.root, null)
                                    transitionPending = false
                                }
                            }
                        }
                        durationJob = scope?.launch {
                            musicConnection.durationMsFlow.collect {
                                // The seek bar range is in milliseconds, matching the positions
                                // below and the seekTo call.
                                binding.seekBar.max = it.toInt()
                            }
                        }
                        positionJob = scope?.launch {
                            musicConnection.positionMsFlow.collect {
                                // A position is applied only when no drag is in progress and it
                                // lies within [min, max]. For example, a position arriving before
                                // the new duration raises max is skipped.
                                if (!tracking && it <= binding.seekBar.max && binding.seekBar.min <= it
                                )
                                    binding.seekBar.setProgress(it.toInt())
                            }
                        }
                        playbackJob = scope?.launch {
                            musicConnection.isPlayingFlow.collect {
                                binding.playButton.setImageState(
                                    if (it) statePlaying else stateNotPlaying,
                                    true
                                )
                            }
                        }
                    } else {
                        // This block is not the current track, so play state, progress and speed
                        // label all return to their defaults.
                        binding.playButton.setImageState(stateNotPlaying, true)
                        binding.seekBar.setProgress(0)
                        binding.speedText.text = "×1"
                        binding.speedText.setTextColor(context.getColor(R.color.chat_system_message_link))
                    }
                }.collect { }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling the scope also stops the four child jobs.
        scope?.cancel()
        scope = null
    }

    /**
     * When block is null, the cover and title are hidden and the duration shows "0:00".
     */
    data class Data(
        val block: Embeds.DBBlockAudio?,
        val entryId: Int,
        val hash: String?,
        val authorId: Int,
        val author: String?,
        val inEntry: Boolean
    )

    /**
     * onAudioClick has an empty default, so implementers only have to provide onItemLongClick.
     */
    interface Listener {
        fun onAudioClick() { }
        fun onItemLongClick(item: MediaItem)
    }

    /**
     * Toggles the drag flag. On release it seeks the controller to the thumb's progress, which is
     * already in milliseconds.
     */
    private val seekBarChangeListener = object : SimpleOnSeekBarChangeListener {
        override fun onStartTrackingTouch(bar: SeekBar?) {
            tracking = true
        }

        override fun onStopTrackingTouch(bar: SeekBar?) {
            tracking = false
            bar?.let { musicConnection.mediaController?.seekTo(it.progress.toLong()) }
        }
    }

    /**
     * Supplies the seek bar that this hint listener works on.
     */
    private val seekBarProgressChangeListener = object : OsnovaSeekBar.OnSeekBarHintProgressChangeListener {
        override fun getView(): SeekBar = binding.seekBar
    }

    /**
     * The first state set means not playing and the second means playing. state_last is off in
     * both.
     */
    companion object {
        // Drawable state sets for the play button
        private val stateNotPlaying = intArrayOf(R.attr.state_first, -R.attr.state_second, -R.attr.state_last)
        private val statePlaying = intArrayOf(-R.attr.state_first, R.attr.state_second, -R.attr.state_last)
    }
}
