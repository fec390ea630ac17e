/*
 * Renders a post's header (author avatar, name and badge, optional republishing subsite, date
 * line, and subscribe, listen, summary and menu buttons) and forwards taps to a Listener.
 * setup(Data) binds everything in one pass and stores the post's audio URL along with the first
 * player controls it receives. setListener may come before or after setup, because the click
 * lambdas read the listener at tap time. While the view is attached, a coroutine scope watches the
 * controls' playback events. Whenever the current media or this post's audio URL changes, it
 * decides whether the listen button follows the live playing state or shows plain play; detaching
 * cancels that scope and every job started in it.
 */
package ru.galnelio.feature_post.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.galnelio.core_common.extentions.orFalse
import ru.galnelio.core_common.view.button.StateButton
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.core_utils.view.ktx.setOnClickListenerWithPoint
import ru.galnelio.feature_avatar.view.AnimatedAvatarView
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_post.R
import ru.galnelio.feature_post.databinding.WidgetPostHeaderBinding
import ru.galnelio.feature_post.ui.component.DatesMenuState
import ru.galnelio.feature_post.ui.component.HeaderSubtitleState

class PostHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: Listener? = null

    /**
     * Also hands the same listener to the subtitle container, which is why Listener extends
     * HeaderSubtitleView.Listener.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
        binding.subsiteInfoContainer.listener = listener
    }

    /**
     * Inflated with attachToParent true during construction, so every child view exists before any
     * method here runs.
     */
    internal val binding = WidgetPostHeaderBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept for the view's lifetime once set; see setupPlayerControls.
     */
    private var playerControls: PostPlayerControls? = null
    /**
     * Non-null only between attach and detach, so scope?.launch made while detached starts
     * nothing.
     */
    private var scope: CoroutineScope? = null
    /**
     * Child of scope that mirrors playbackState onto the listen button; cancelled and replaced
     * each time the combined flow re-evaluates.
     */
    private var playbackJob: Job? = null
    /**
     * This post's audio URL; as a StateFlow it re-emits only when setup assigns a different value,
     * and each emission makes the combine below re-check.
     */
    private val audioUrlFlow = MutableStateFlow<String?>(null)

    /**
     * First controls win: later setup calls carrying other controls are ignored, so the
     * attach-time collection keeps one source.
     */
    private fun setupPlayerControls(playerControls: PostPlayerControls) {
        if (this.playerControls != null) return
        this.playerControls = playerControls
    }

    /**
     * Uses isInvisible rather than isVisible, so a missing badge keeps its layout space.
     */
    fun setAuthorBadge(url: String?, animate: Boolean) {
        binding.authorBadge.isInvisible = url == null
        if (url != null) {
            binding.authorBadge.setBadge(url, animate)
        }
    }

    /**
     * Swaps the listen button between pause (playing) and play icons without animation; the two
     * ids keep the states apart.
     */
    fun setPlaybackIcon(playing: Boolean) {
        val state = if (playing) {
            StateButton.State.Icon(
                id = ICON_PAUSE,
                iconResource = R.drawable.ic_fluent_pause_12_regular,
                tint = Color.Resource(R.color.colorContent),
                backgroundResource = Color.Resource(R.color.colorSurface),
                size = StateButton.Size.Compact
            )
        } else {
            StateButton.State.Icon(
                id = ICON_PLAY,
                iconResource = R.drawable.ic_fluent_play_12_regular,
                tint = Color.Resource(R.color.colorContent),
                backgroundResource = Color.Resource(R.color.colorSurface),
                size = StateButton.Size.Compact
            )
        }
        binding.listenButton.applyState(state, animated = false)
    }

    /**
     * Picks one state in priority order, then records the flags. Examples: subscribed=true with
     * subscribedToPosts=false gives the alert icon; both true gives the infinity icon.
     * subscribed=false with both listen flags true gives the ear icon. subscribed=false with
     * listenButtonAvailable=true but isListenButtonAvailable=false falls through to the Subscribe
     * title.
     */
    fun setSubscriptionState(
        subscribed: Boolean,
        subscribedToPosts: Boolean,
        listenButtonAvailable: Boolean,
        isListenButtonAvailable: Boolean,
        animate: Boolean
    ) {
        val state = if (subscribed && !subscribedToPosts) {
            StateButton.State.Icon(
                id = ICON_NOTIFICATION_OFF,
                iconResource = R.drawable.ic_fluent_alert_12_regular,
                tint = Color.Resource(R.color.colorContentAccent),
                backgroundResource = Color.Resource(R.color.colorSurface),
                size = StateButton.Size.Compact
            )
        } else if (subscribed && subscribedToPosts) {
            // Only the infinity and ear icons carry the pop animation, and only when animate is
            // true.
            StateButton.State.Icon(
                id = ICON_NOTIFICATION_ON,
                iconResource = R.drawable.ic_infinity_normal_12,
                tint = Color.Resource(R.color.colorContent),
                backgroundResource = Color.Resource(R.color.colorSurface),
                animation = if (animate) AnimationUtils.loadAnimation(context, R.anim.pop) else null,
                size = StateButton.Size.Compact
            )
        } else if (listenButtonAvailable && isListenButtonAvailable) {
            StateButton.State.Icon(
                id = ICON_LISTEN,
                iconResource = R.drawable.ic_ear_12,
                tint = Color.Resource(R.color.colorContent),
                backgroundResource = Color.Resource(R.color.colorSurface),
                animation = if (animate) AnimationUtils.loadAnimation(context, R.anim.pop) else null,
                size = StateButton.Size.Compact
            )
        } else {
            StateButton.State.Title(
                id = BUTTON_ID_SUBSCRIBE,
                textData = Text.Resource(R.string.subscribe),
                textColor = Color.Resource(R.color.colorContentOnAccent),
                textAppearance = R.style.TextAppearance_Fluent_Button_Small,
                backgroundResource = Color.Resource(R.color.colorSurface),
                size = StateButton.Size.Compact
            )
        }
        // animate is passed through as well, so setup's animate=false redraws without a
        // transition.
        binding.subscribeButton.applyState(state, animate)
        isSubscribed = subscribed
        isSubscribedToNewPosts = subscribedToPosts
        isListenAvailable = listenButtonAvailable
        isListenEnabled = isListenButtonAvailable
    }

    /**
     * Returns the same author avatar view that setup fills.
     */
    fun getPlayableAvatarView(): AnimatedAvatarView = binding.authorAvatar

    private var isSubscribed = false
    private var isSubscribedToNewPosts = false
    private var isListenEnabled = false
    private var isListenAvailable = false

    /**
     * Extends HeaderSubtitleView.Listener so one object serves both this header and its subtitle
     * container.
     */
    interface Listener : HeaderSubtitleView.Listener {
        fun onMenuRequested(point: Point)
        fun onSubscribeClick()
        fun onBadgeClick()
        fun onAvatarClick()
        fun onMenuClick()
        fun isPlaybackAllowed(): Boolean
        fun onPlaybackChanged(isPlaying: Boolean)
        /**
         * Default no-op, so implementers may ignore taps on the subsite avatar.
         */
        fun onSubsiteClick() = Unit
    }

    /**
     * The launched block reads playerControls once, at attach; if setup has not supplied controls
     * by then, nothing is collected until the view is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope!!.launch {
            playerControls
                ?.playbackEvents
                ?.let { playbackEvents ->
                    playbackEvents
                        .map {
                            // Reduces each playback event to the media id stored under AUDIO_ID in
                            // its extras, or null, so distinctUntilChanged drops repeated events
                            // for the same media.
                            it?.extras?.getString(AUDIO_ID)
                        }
                        .distinctUntilChanged()
                        // A change of the playing media only triggers a re-check of this post's audio
                        .combine(
                            audioUrlFlow
                        ) { _, audioUrl ->
                            val isPlaying = playerControls
                                ?.isCurrentMedia(audioUrl?.let { Leonardo.extractFileName(it) })
                                .orFalse()
                            // Cancels the previous mirror before deciding again, so at most one
                            // collector writes the listen icon. Example: another post starts
                            // playing, isCurrentMedia returns false, the old job stops and the
                            // icon resets to play.
                            playbackJob?.cancel()
                            if (isPlaying) {
                                // Launched in scope so detaching stops it too; while this post's
                                // audio stays current, it keeps the icon in step with pause and
                                // resume.
                                playbackJob = scope?.launch {
                                    playerControls
                                        ?.playbackState
                                        ?.collect { playing ->
                                            setPlaybackIcon(playing)
                                        }
                                }
                            } else {
                                setPlaybackIcon(false)
                            }
                        }
                        .collect { }
                }
        }
    }

    /**
     * Cancelling scope also cancels playbackJob, its child; a fresh scope is created on the next
     * attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        scope = null
    }

    /**
     * Can be called again for another post: click listeners are reassigned and each view's
     * visibility is reset from data, though the player controls keep their first value.
     */
    fun setup(data: Data) {
        val isPostRepublished = data.isShowSubsiteInfo

        binding.apply {
            authorAvatar.setOnClickListener {
                listener?.onAvatarClick()
            }
            authorName.setOnClickListener {
                listener?.onAvatarClick()
            }
            authorBadge.setOnClickListener {
                listener?.onBadgeClick()
            }
            // post defers onMenuRequested to a later main-thread message, after the click handling
            // returns, and passes on the point the helper reports.
            menuButton.setOnClickListenerWithPoint { point ->
                post {
                    listener?.onMenuRequested(point)
                }
            }
            subscribeButton.setOnClickListener {
                listener?.onSubscribeClick()
            }
            subsiteAvatar.setOnClickListener {
                listener?.onSubsiteClick()
            }
        }

        // Assigning a different URL makes an attached collector re-check whether this post is the
        // current media.
        audioUrlFlow.value = data.audioUrl
        data.postPlayerControls?.let {
            setupPlayerControls(it)
        }

        data.authorSubsiteAvatar?.let {
            binding.authorAvatar.setAvatar(it)
        }
        setAuthorBadge(data.authorSubsiteBadgePath, animate = false)
        binding.authorName.text = data.authorSubsiteName

        // isShowSubsiteInfo acts as the republished flag: it shows the subsite avatar card here
        // and, further down, lets subsiteName through to the subtitle.
        binding.subsiteAvatarCard.isVisible = isPostRepublished
        data.subsiteAvatar?.let {
            binding.subsiteAvatar.setAvatar(it)
        }

        val additionalText = data.additionalText
        binding.additionalText.apply {
            isVisible = additionalText != null
            text = additionalText?.resolve(resources)
            // Clears any compound drawables the TextView carries from its layout or an earlier
            // bind.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        binding.subscribeButton.isVisible = data.isSubscribeButtonAvailable
        // hasSummaryContent is passed as listenButtonAvailable, so the ear icon needs summary
        // content as well as the listen flag.
        setSubscriptionState(
            subscribed = data.isSubscribed,
            subscribedToPosts = data.isSubscribedToNewPosts,
            listenButtonAvailable = data.hasSummaryContent,
            isListenButtonAvailable = data.isListenButtonAvailable,
            animate = false
        )

        // A tap reports isPlaying as whether the controls name this post's extracted file name as
        // the current media, computed at tap time; with no controls it is false.
        binding.listenButton.apply {
            isVisible = data.isListenButtonAvailable
            if (isVisible) {
                // Starts at play; the attached collector switches to pause only while this post is
                // current and playing.
                setPlaybackIcon(false)
                setDebounceOnClickListener {
                    listener?.onPlaybackChanged(
                        isPlaying = playerControls
                            ?.isCurrentMedia(audioUrlFlow.value?.let { Leonardo.extractFileName(it) })
                            .orFalse()
                    )
                }
            }
        }

        binding.summaryButton.apply {
            val showSummary = data.hasSummaryContent
            isVisible = showSummary
            // The link icon is applied even when the button is hidden; the click listener, which
            // calls onMenuClick, is set only when summary content exists.
            applyState(
                StateButton.State.Icon(
                    id = BUTTON_ID_SHARE,
                    iconResource = R.drawable.ic_fluent_link_12_regular,
                    tint = Color.Resource(R.color.colorContent),
                    backgroundResource = Color.Resource(R.color.colorSurface),
                    size = StateButton.Size.Compact
                ),
                animated = false
            )
            if (showSummary) {
                setDebounceOnClickListener {
                    listener?.onMenuClick()
                }
            }
        }

        // subsiteName is dropped unless the post is republished.
        binding.subsiteInfoContainer.setContent(HeaderSubtitleState(
            dateTime = data.time,
            subsiteName = data.subsiteName.takeIf { isPostRepublished },
            modifiedState = data.datesMenuState,
            isFromTelegramChannel = data.isFromTelegramChannel
        ))
        binding.menuButton.isVisible = data.isMenuAvailable
    }

    /**
     * Everything setup needs for one bind; the primary constructor takes every field explicitly.
     */
    data class Data(
        val additionalText: Text?,
        val isMenuAvailable: Boolean,
        val isSubscribed: Boolean,
        val isSubscribedToNewPosts: Boolean,
        val isSubscribeButtonAvailable: Boolean,
        val time: String,
        val datesMenuState: DatesMenuState?,
        val isShowSubsiteInfo: Boolean,
        val subsiteName: String?,
        val subsiteAvatar: Avatar?,
        val authorSubsiteName: String,
        val authorSubsiteAvatar: Avatar?,
        val authorSubsiteBadgePath: String?,
        val isListenButtonAvailable: Boolean,
        val postPlayerControls: PostPlayerControls?,
        val audioUrl: String?,
        val hasSummaryContent: Boolean,
        val isFromTelegramChannel: Boolean,
    ) {
        // Leaves the menu, additional text, listening and summary off
        constructor(
            isSubscribed: Boolean,
            isSubscribeButtonAvailable: Boolean,
            time: String,
            datesMenuState: DatesMenuState?,
            isShowSubsiteInfo: Boolean,
            subsiteName: String?,
            subsiteAvatar: Avatar?,
            authorSubsiteName: String,
            authorSubsiteAvatar: Avatar?,
            authorSubsiteBadgePath: String?,
            isFromTelegramChannel: Boolean
        ) : this(
            additionalText = null,
            isMenuAvailable = false,
            isSubscribed = isSubscribed,
            isSubscribedToNewPosts = false,
            isSubscribeButtonAvailable = isSubscribeButtonAvailable,
            time = time,
            datesMenuState = datesMenuState,
            isShowSubsiteInfo = isShowSubsiteInfo,
            subsiteName = subsiteName,
            subsiteAvatar = subsiteAvatar,
            authorSubsiteName = authorSubsiteName,
            authorSubsiteAvatar = authorSubsiteAvatar,
            authorSubsiteBadgePath = authorSubsiteBadgePath,
            isListenButtonAvailable = false,
            postPlayerControls = null,
            audioUrl = null,
            hasSummaryContent = false,
            isFromTelegramChannel = isFromTelegramChannel
        )
    }

    companion object {
        /**
         * Extras key read from each playback event's media to tell which media is playing.
         */
        private const val AUDIO_ID = "ru.galnelio.MEDIA_ID"

        /**
         * Ids tag each StateButton state built in this class; all seven values differ.
         */
        private const val ICON_NOTIFICATION_ON = 1
        private const val ICON_NOTIFICATION_OFF = 2
        private const val ICON_PLAY = 3
        private const val ICON_PAUSE = 4
        private const val ICON_LISTEN = 5
        private const val BUTTON_ID_SUBSCRIBE = 0
        private const val BUTTON_ID_SHARE = 6
    }
}
