/*
 * Shows one gallery entry: a still image loaded with Coil into touchImageView, or an MP4/GIF
 * played through OsnovaMediaPlayer, plus a menu to download, share or copy the original URL. The
 * item comes from the arguments bundle written by newInstance. onViewCreated binds the layout and
 * starts the image load, while onResume, onPause and onStop start and release playback for MP4/GIF
 * items only. The play/pause button, seek bar and time label live in the hosting GalleryActivity,
 * so the fragment must be attached to it. A ProgressUpdater posted on handler fills them, reading
 * seeking, seekBar and the time texts from this class.
 */
package ru.galnelio.osnova.view.fragment

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.target.Target
import coil3.toBitmap

import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject


import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.core_utils.view.seekbar.SimpleOnSeekBarChangeListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentGalleryBinding
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer
import ru.galnelio.osnova.util.MediaManager
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.activity.GalleryActivity.GalleryItem
import ru.galnelio.osnova.view.widget.SwipeDismissContainer


@AndroidEntryPoint(BaseFragment::class)
class GalleryFragment : Hilt_GalleryFragment(R.layout.fragment_gallery), Player.Listener {

    @Inject lateinit var networkManager: NetworkManager
    @Inject lateinit var osnovaMediaPlayer: OsnovaMediaPlayer
    @Inject lateinit var configuration: FlavorConfiguration
    @Inject @ApplicationContext lateinit var appContext: Context

    /**
     * Non-null only between onViewCreated and onDestroyView. binding throws through !! outside
     * that window, which is why setUserVisibleHint checks _binding first.
     */
    private var _binding: FragmentGalleryBinding? = null
    /**
     * Holds the latest Coil request so onDestroyView can cancel it. The original-quality request
     * replaces the preview's handle here.
     */
    private var imageDisposable: Disposable? = null
    internal val binding: FragmentGalleryBinding
        get() = _binding!!

    /**
     * Read lazily under the key "galleryItem", the same property name newInstance writes.
     * requireArguments throws if the fragment has no arguments. A null item makes every
     * isGif/isMP4 == true check false, so such a fragment takes the still-image path.
     */
    internal val galleryItem: GalleryItem? by lazy {
        requireArguments().get(GalleryFragment::galleryItem.name) as GalleryItem?
    }

    /**
     * Only consulted below Android Q, where the download action waits for this result. If every
     * requested permission is granted (also true for an empty result map, since all() over nothing
     * is true), GIF and MP4 go to downloadMedia and everything else to saveImage, both with the
     * original URL.
     */
    private val downloadPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val savePermissionsGranted = it.values.all { value -> value }
            if (savePermissionsGranted) {
                if (galleryItem?.isGif == true || galleryItem?.isMP4 == true) {
                    MediaManager.downloadMedia(requireContext(), galleryItem?.originalUrl.toString())
                } else {
                    MediaManager.saveImage(requireContext(), galleryItem?.originalUrl.toString())
                }
            }
        }

    /**
     * Same grant check as above, then shares the original URL. Nothing happens when any permission
     * is denied.
     */
    private val galleryPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val galleryPermissionsGranted = it.values.all { value -> value }
            if (galleryPermissionsGranted) {
                MediaManager
                    .shareImage(requireActivity(), galleryItem?.originalUrl.toString())
            }
        }

    // Region UI
    internal var dismissProgress = 1f

    // Handler that updates the seekbar
    internal val handler = Handler()
    /**
     * One lazily created instance, so handler.removeCallbacks in onPause, onDestroyView and on
     * STATE_ENDED removes the same Runnable that was posted.
     */
    private val progressUpdater: Runnable by lazy { ProgressUpdater(this) }
    /**
     * True while the user drags the seek bar. ProgressUpdater and onPlayerStateChanged skip
     * writing progress then, so the thumb is not pulled away from the finger.
     */
    internal var seeking = false

    // Texts to display in time indicators
    internal var currentTimeText: String? = null
    internal var durationText: String? = null
    // EndRegion

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // A page that leaves the screen is reset to zoom 1 and refit, so it comes back unzoomed. The pager
        // calls this before the page has a view, which has nothing to reset.
        if (!isVisibleToUser && _binding != null) {
            binding.touchImageView.mZoom = 1.0f
            binding.touchImageView.fitImageToView()
        }
    }

    /**
     * Item ids 0, 1 and 2 are the keys onOptionsItemSelected switches on: download, share, copy
     * link.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(0, 0, 0, R.string.gallery_menu_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        // Share is added only when both flags are explicitly false, so a null galleryItem gets
        // download and copy link but no share.
        if (galleryItem?.isMP4 == false && galleryItem?.isGif == false) {
            menu.add(0, 1, 0, R.string.gallery_menu_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
        menu.add(0, 2, 0, R.string.gallery_menu_copy_link).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The progress Runnable and the pending image load are stopped before the binding is cleared,
     * since both would otherwise reach into views through binding. Player teardown also goes
     * through binding, so _binding is nulled last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(progressUpdater)
        imageDisposable?.dispose()
        osnovaMediaPlayer.release()
        binding.playerView.player?.stop()
        binding.playerView.player?.clearMediaItems()
        binding.playerView.player?.release()
        binding.playerView.player = null
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            0 -> {
                when {
                    // Below Android Q the download first asks for Permissions.BASE_PERMISSIONS,
                    // and the launcher callback then picks media download or image save. From Q
                    // on, the same choice runs directly here.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                        downloadPermissionLauncher.launch(Permissions.BASE_PERMISSIONS)
                        true
                    }
                    galleryItem?.isGif == true || galleryItem?.isMP4 == true -> {
                        MediaManager.downloadMedia(requireContext(), galleryItem?.originalUrl.toString())
                        true
                    }
                    else -> {
                        MediaManager.saveImage(requireContext(), galleryItem?.originalUrl.toString())
                        true
                    }
                }
            }
            1 -> {
                // Share has the same split: direct from Q on, through galleryPermissionLauncher
                // before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaManager.shareImage(requireActivity(), galleryItem?.originalUrl.toString())
                } else {
                    galleryPermissionLauncher.launch(Permissions.BASE_PERMISSIONS)
                }
                true
            }
            2 -> {
                ShareHelper.copyDecodedText(
                    requireContext(),
                    galleryItem?.originalUrl.toString()
                ) { }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentGalleryBinding.bind(view)

        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)

        binding.touchImageView.setMaxZoom(5f)

        // The dismiss container gets the zoom view and a GalleryFragmentListener built from this
        // fragment and the container.
        binding.swipeDismissContainer.apply {
            touchImageView = binding.touchImageView
            listener = GalleryFragmentListener(this@GalleryFragment, this)
        }

        // A tap on the content hides the activity's chrome when its footer is showing. Otherwise
        // it goes through showPausedState, which pauses playback and swaps the button icon.
        binding.contentContainer.setOnClickListener {
            (activity as? GalleryActivity)?.run {
                if (footerVisible) {
                    setChromeVisible(false)
                } else {
                    showPausedState()
                }
            }
        }


        binding.errorContainer.visibility = View.GONE

        // The shared button starts with the playing icon (checked state). setImageState merges
        // these states with the drawable's existing ones.
        playPauseButton.run {
            setImageDrawable(AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.av_play_pause))
            setImageState(PLAYING_STATE_ICON, true)
        }

        showImage()
    }


    override fun onPause() {
        super.onPause()

        // Only media items own a player. Releasing it and stopping the updater here pairs with
        // onResume, which starts playback afresh each time the page resumes.
        if (galleryItem?.isMP4 == true || galleryItem?.isGif == true) {
            osnovaMediaPlayer.release()
            handler.removeCallbacks(progressUpdater)
        }
    }

    override fun onResume() {
        super.onResume()

        if (galleryItem?.isMP4 == true || galleryItem?.isGif == true) {
            osnovaMediaPlayer.apply {
                // exoPlayer is read after play(), and the PlayerView, repeat mode and listener all
                // attach to whatever player it then holds. REPEAT_MODE_ONE loops the clip.
                play(galleryItem?.link.toString())
                binding.playerView.let { simpleExoPlayerView ->
                    simpleExoPlayerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
                    simpleExoPlayerView.setShutterBackgroundColor(Color.TRANSPARENT)
                    // Link the player to the UI
                    simpleExoPlayerView.player = exoPlayer
                    simpleExoPlayerView.requestFocus()
                }
                exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
                exoPlayer?.addListener(this@GalleryFragment)

                setAudioActive(true)
            }
            // The seek bar stays disabled until onPlayerStateChanged sees STATE_READY. Its range
            // is 0 to the duration in milliseconds, which ProgressUpdater sets as max.
            seekBar.apply {
                isEnabled = false
                min = 0
                setOnSeekBarChangeListener(seekBarListener)
            }
            // Pausing goes through showPausedState. Resuming repeats the three steps used at
            // start: play, playing icon, keep screen on.
            playPauseButton.setOnClickListener {
                // Toggle playback state
                if (osnovaMediaPlayer.exoPlayer?.isPlaying == true) {
                    showPausedState()
                } else {
                    osnovaMediaPlayer.exoPlayer?.play()
                    playPauseButton.setImageState(PLAYING_STATE_ICON, true)
                    binding.playerView.keepScreenOn = true
                }
            }

            osnovaMediaPlayer.exoPlayer?.play()
            playPauseButton.setImageState(PLAYING_STATE_ICON, true)
            binding.playerView.keepScreenOn = true
        }
    }
    override fun onStop() {
        super.onStop()
        if (galleryItem?.isMP4 == true || galleryItem?.isGif == true) {
            osnovaMediaPlayer.setAudioActive(true)
            osnovaMediaPlayer.release()
        }
    }

    /**
     * Show paused state and pause the video player.
     */
    private fun showPausedState() {
        osnovaMediaPlayer.exoPlayer?.pause()
        playPauseButton.setImageState(PAUSED_STATE_ICON, true)
        binding.playerView.keepScreenOn = false
    }

    /**
     * Load media from web, video or gif into the basic image view.
     */
    private fun showImage() {
        // Single tap is re-enabled on every load and turned off again only by the error path.
        binding.swipeDismissContainer.singleTapEnabled = true

        binding.errorContainer.visibility = View.GONE

        binding.progressBar.visibility = View.VISIBLE
        // Still images hide the player and load the preview link. MP4 and GIF leave loading to
        // onResume, and the progress bar shown above stays until STATE_READY.
        if (!(galleryItem?.isMP4 == true || galleryItem?.isGif == true)) {
            binding.playerView.visibility = View.GONE

            val link = galleryItem?.link
            val request = ImageRequest.Builder(requireContext())
                .data(if (link.isNullOrEmpty()) "https://null" else link.toString())
                .target(object : Target {
                    // On failure the spinner gives way to the error view, taps stop dismissing,
                    // and the activity background fades from transparent to black over 150 ms.
                    override fun onError(error: Image?) {
                        binding.progressBar.isVisible = false
                        binding.errorContainer.isVisible = true
                        binding.swipeDismissContainer.singleTapEnabled = false

                        (requireActivity() as? GalleryActivity)?.let { activity ->
                            ObjectAnimator.ofObject(
                                activity.binding.backgroundView,
                                "backgroundColor",
                                ArgbEvaluator(),
                                Color.TRANSPARENT,
                                Color.BLACK
                            ).apply {
                                duration = 150L
                                start()
                            }
                        }
                    }

                    // The preview bitmap is shown at once. After the activity's start transition
                    // for this view, the original URL is fetched only when online, and its bitmap
                    // replaces the preview.
                    override fun onSuccess(result: Image) {
                        val draw = result.toBitmap()

                        binding.progressBar.visibility = View.GONE
                        binding.touchImageView.setImageBitmap(draw)

                        val galleryActivity = activity as? GalleryActivity
                        if (galleryActivity != null) {
                            // Load the original quality once the start transition has been drawn
                            galleryActivity.setStartTransition(binding.touchImageView, galleryItem) preDraw@{
                                // This callback runs later, after a draw. By then the fragment may
                                // be detached, and requireContext would throw.
                                if (activity == null || context == null) {
                                    return@preDraw
                                }

                                if (!(galleryItem?.isMP4 == true || galleryItem?.isGif == true)) {
                                    if (networkManager.isOnline()) {
                                        val originalUrl = galleryItem?.originalUrl
                                        val request = ImageRequest.Builder(requireContext())
                                            .data(if (originalUrl.isNullOrEmpty()) "https://null" else originalUrl.toString())
                                            .target(object : Target {
                                                override fun onSuccess(result: Image) {
                                                    binding.touchImageView.setImageBitmap(result.toBitmap())
                                                }
                                            })
                                            .build()
                                        // The second request replaces the tag and imageDisposable,
                                        // so onDestroyView cancels this one rather than the
                                        // finished preview.
                                        binding.touchImageView.tag = request
                                        imageDisposable = SingletonImageLoader.get(requireContext()).enqueue(request)
                                    }
                                }
                            }
                        }
                    }
                })
                .build()
            binding.touchImageView.tag = request
            imageDisposable = SingletonImageLoader.get(requireContext()).enqueue(request)

        } else {
            // INVISIBLE keeps the image view's layout space while the player is shown.
            binding.touchImageView.visibility = View.INVISIBLE
            binding.playerView.visibility = View.VISIBLE
        }
    }

    /**
     * On STATE_READY the spinner hides and the seek bar is enabled. When playback is meant to run,
     * progress is synced once (unless the user is dragging) and the updater loop is posted.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                binding.progressBar.visibility = View.INVISIBLE
                seekBar.isEnabled = true

                if (playWhenReady) {
                    if (!seeking) {
                        val position = osnovaMediaPlayer.exoPlayer?.currentPosition ?: 0L
                        seekBar.progress = position.toInt()
                    }

                    handler.post(progressUpdater)
                }
            }
            else -> {}
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> binding.progressBar.visibility = View.VISIBLE

            // The end of a clip pauses, rewinds to 0 and stops the updater, so the next play
            // starts from the beginning.
            Player.STATE_ENDED -> {
                showPausedState()
                osnovaMediaPlayer.exoPlayer?.seekTo(0L)
                handler.removeCallbacks(progressUpdater)
            }
            else -> {}
        }
    }

    private val seekBarListener = object : SimpleOnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            seeking = true
        }

        // Progress is in milliseconds, so the thumb position is the seek target. For example,
        // progress 12500 seeks to 12.5 s.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seeking = false

            seekBar?.progress?.toFloat()?.toLong()?.let { targetPosition ->
                osnovaMediaPlayer.exoPlayer?.seekTo(targetPosition)
            }
        }
    }

    /**
     * Looked up in the activity on each access. The cast throws if the host is not
     * GalleryActivity.
     */
    private val playPauseButton: AppCompatImageView
        get() = (activity as GalleryActivity).findViewById(R.id.play_pause)

    internal val seekBar: AppCompatSeekBar
        get() = (activity as GalleryActivity).findViewById(R.id.gallery_seek_bar)

    /**
     * Update the UI representation of the time indicators.
     */
    internal fun updateTimeLabels() {
        // Does nothing until both texts exist, then writes "current / duration", for example
        // "01:05 / 03:05".
        if (currentTimeText.isNullOrEmpty() || durationText.isNullOrEmpty()) return
        with(activity as GalleryActivity) {
            findViewById<MaterialTextView>(R.id.time)?.text =
                "$currentTimeText / $durationText"
        }
    }

    companion object {
        /**
         * A negative attribute id marks a state as off. Paused is animate with checked off,
         * playing is checked with animate off, and state_first is off in both.
         */
        private val PAUSED_STATE_ICON = intArrayOf(R.attr.state_animate, -R.attr.state_checked, -R.attr.state_first)
        private val PLAYING_STATE_ICON = intArrayOf(-R.attr.state_animate, R.attr.state_checked, -R.attr.state_first)

        /**
         * The bundle key is the property name that galleryItem reads back.
         */
        fun newInstance(galleryItem: GalleryItem?) = GalleryFragment().apply {
            arguments = bundleOf(GalleryFragment::galleryItem.name to galleryItem)
        }
    }
}
