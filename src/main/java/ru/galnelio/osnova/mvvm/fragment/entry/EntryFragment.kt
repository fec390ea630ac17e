package ru.galnelio.osnova.mvvm.fragment.entry

import android.animation.ArgbEvaluator
import ru.galnelio.osnova.view.fragment.BaseFragment
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.fragment.ktx.clearResultListener
import ru.galnelio.core_utils.fragment.ktx.setResultListener
import ru.galnelio.core_utils.navigation.ktx.addResultListener
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.view.ktx.toPx
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_mediapicker.MediaPickerApi
import ru.galnelio.feature_mediapicker.MediaPickerListener
import ru.galnelio.feature_mediapicker_impl.MediaPickerApiImpl
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.feature_reaction.ktx.applyWithDonatedReaction
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ContentViewScrollListener
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.common.dialogs.ktx.setMessageDialogResultListener
import ru.galnelio.osnova.databinding.FragmentEntryBinding
import ru.galnelio.osnova.databinding.WidgetCommentInputViewBinding
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.delegate.commentActions.ktx.setupCommentActionsDelegate
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.delegate.promo.ktx.setupPromoDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.ktx.argumentDelegate
import ru.galnelio.osnova.ktx.assistedViewModels
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.repeatOnViewLifecycle
import ru.galnelio.osnova.ktx.setSafeOnClickListener
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.gif.model.GifBottomSheetCallbacks
import ru.galnelio.osnova.mvvm.gif.model.GifSettings
import ru.galnelio.osnova.mvvm.model.entry.EntryModel
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.ReopenScreenObserver
import ru.galnelio.osnova.util.contracter.Contracter
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.util.showRationaleDialog
import ru.galnelio.osnova.view.animation.SimpleAlphaAnimation
import ru.galnelio.osnova.view.animation.SlideDownAnimation
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.comment.CommentListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem
import ru.galnelio.osnova.view.widget.NewCommentsV2Layout
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch
import ru.galnelio.osnova.view.widget.comments.CommentCreateView
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuCallbacks
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuItemData
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint(BaseFragment::class)
class EntryFragment :
    Hilt_EntryFragment(R.layout.fragment_entry),
    Contracter.Listener {

    private class CommentsStartListener(
        private val fragment: EntryFragment,
    ) : ListAdapter.VisibilityListener {
        override fun onItemAtPositionHidden(position: Int) {
        }

        override fun onItemAtPositionShown(position: Int) {
            if (fragment.view != null) {
                if (fragment.commentsStartPosition != 0) {
                    return
                }
                // Position 0 never counts, so the stored value below is at least 2 and cannot be
                // confused with the unset value 0.
                if (position !in 1 until fragment.listAdapter.items.size) {
                    return
                }
                if (fragment.listAdapter.items[position] !is CommentsStartListItem) {
                    return
                }
                // Stored one past the marker: with a CommentsStartListItem at index 5 this becomes
                // 6. It is set only once, while still 0, so later sightings of the marker keep the
                // first value.
                fragment.commentsStartPosition = position + 1
                if (!fragment.hasNewComments) {
                    return
                }
                // Waits until the fragment is resumed before running, so the highlight only starts
                // while the screen is in the foreground.
                fragment.lifecycleScope.launchWhenResumed {
                    fragment.updateVisibleComments(true)
                }
            }
        }
    }

    private class NewCommentsLayoutListener(
        private val fragment: EntryFragment,
    ) : NewCommentsV2Layout.Listener {

        override fun onCounterVisibleTriggered() {
            fragment.lifecycleScope.launchWhenResumed {
                fragment.updateVisibleComments(true)
            }
        }

        override fun onLeftRightButtonTriggered() {
            fragment.binding.list.o0(0)
        }
    }

    private class ChildAttachListener(
        private val fragment: EntryFragment,
    ) : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
        }

        /**
         * A playable item leaving the window stops its own playback, even if the scroll calculator
         * has not moved on yet.
         */
        override fun onChildViewDetachedFromWindow(view: View) {
            (fragment.binding.list.getChildViewHolder(view) as? PlayableViewHolder)?.stopPlayback()
        }
    }

    /**
     * Always returns true.
     */
    override fun onBackPressed(): Boolean {
        binding.list.o0(0)
        return true
    }

    @Inject
    lateinit var entryModelFactory: EntryModel.Factory

    @Inject
    lateinit var webSocketIO: WebSocketIO

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    @Inject
    lateinit var avatarScrollListener: AvatarScrollListener

    @Inject
    lateinit var contentViewScrollListener: ContentViewScrollListener

    @Inject
    lateinit var reactionUiMapper: ReactionUiMapper

    @Inject
    lateinit var appContext: Context

    private var _binding: FragmentEntryBinding? = null
    /**
     * Valid only between onViewCreated, where _binding is set, and onDestroyView, where it is
     * cleared; any access outside that window throws NullPointerException.
     */
    private val binding get() = _binding!!

    var osnovaMenu: OsnovaMenu? = null

    private val entryKey: EntryKey? by argumentDelegate()

    private val isAutoPlayAudioEnabled: Boolean? by argumentDelegate()

    private val actionType: Int? by argumentDelegate()

    private val commentId: Long? by argumentDelegate()

    private val restartLoading: Boolean by argumentDelegate()

    private val referrer: Referrer.Type? by argumentDelegate()

    private val entriesTag: String? by argumentDelegate()

    private val slideDownAnimation = SlideDownAnimation()

    private val simpleAlphaAnimation = SimpleAlphaAnimation()

    private val backIconData =
        ToolbarIconItem.Data(
            R.drawable.ic_icon_back,
            Color.Resource(R.color.color_signal_primary),
            position = ToolbarItem.Position.LEFT,
            onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
        )

    private val commentsIconData =
        ToolbarIconItem.Data(
            R.drawable.ic_icon_comments,
            Color.Resource(R.color.color_signal_primary),
            position = ToolbarItem.Position.RIGHT,
            onClick = { model.onCommentsIconClicked() },
        )

    private val shareIconData =
        ToolbarIconItem.Data(
            R.drawable.ic_icon_share,
            Color.Resource(R.color.color_signal_primary),
            position = ToolbarItem.Position.RIGHT,
            onClick = { model.onShareIconClicked() },
        )

    /**
     * Permissions
     **/
    private val permissionsContracter =
        Contracter(
            this,
            this,
            *Permissions.permissions,
        )

    private val reopenScreenObserver =
        ReopenScreenObserver {
            model.onScreenReopened()
        }

    private val inputListener =
        object : CommentCreateView.Listener {

        }

    private val mentionEditTextListener =
        object : MentionEditTextView.Listener {
            override fun onMentionClick(mentionTextMatch: MentionTextMatch) {
                model.mentionTextMatch.value = mentionTextMatch
            }
        }

    private val gifListener =
        object : GifBottomSheetCallbacks {

        }
    private val floatingMenuCallbacks by lazy { object : FloatingMenuCallbacks {} }
    private val gifSettings = GifSettings()


    /**
     * Holds Uri.EMPTY until a capture target is set; the capture callback passes it on only when
     * the camera reports success.
     */
    private var pendingPhotoUri: Uri = Uri.EMPTY

    /**
     * Activity result launchers must be registered before the fragment reaches CREATED, which is
     * why they are property initializers and not set up in onViewCreated.
     */
    private val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            onContentSelected(pendingPhotoUri)
        }
    }

    private val permissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionsResult(it)
    }

    @Inject
    lateinit var mediaPickerApi: MediaPickerApi
    private val mediaPickerListener = object : MediaPickerListener {
        override fun onContentSelected(selection: Uri) {
            model.onMediaSelected(selection)
        }
    }

    /**
     * Created on first access, so the argument delegates are read only once arguments are
     * available.
     */
    val model: EntryModel by assistedViewModels {
        entryModelFactory.create(
            entryKey,
            isAutoPlayAudioEnabled,
            actionType,
            commentId,
            restartLoading,
            referrer,
            entriesTag,
        )
    }

    private val listAdapter = ListAdapter().apply {
        // Scroll state is not restored into an empty adapter; RecyclerView waits until items
        // arrive so a restored position is not lost.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private val lastPositionScrollListener = LastPositionScrollListener()

    /**
     * Kept as a Lazy; the listener is built on first .value when the list is set up.
     */
    private val commentAvatarsPreloadListener = lazy {
        CommentAvatarsPreloadScrollListener(this)
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * New comments
     **/
    private val newCommentsScrollListener = object : RecyclerView.OnScrollListener() {
        var visibleComments = false
        var userIsScrolling = true
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int,
        ) {
            // The highlight animation runs only once scrolling settles; during the scroll comments
            // are marked seen without animating.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateVisibleComments(true)
            }
        }

        override fun onScrolled(
            view: RecyclerView, dx: Int, dy: Int
        ) {
            // Update comments visibility
            updateVisibleComments(false)

            // Update comment start pos
            val adapter = listAdapter
            val manager = view.layoutManager as LinearLayoutManager
            manager.findFirstVisibleItemPosition()
            val lastPos = manager.findLastVisibleItemPosition()
            // Same rule as CommentsStartListener: index 0 is skipped, the index must be in range,
            // and the value is set only while still 0.
            if (lastPos > 0 && adapter.items.size > lastPos &&
                adapter.items[lastPos] is CommentsStartListItem &&
                commentsStartPosition == 0
            ) {
                commentsStartPosition = lastPos + 1
            }

            // Update comments layout state
            visibleComments =
                if (hasNewComments && commentsStartPosition == 0) {
                    // New comments exist but the comments block has not been located yet.
                    true
                } else {
                    val pair = model.viewState.value
                    // Otherwise the counter is wanted only in NORMAL state once the last visible
                    // index has reached the first comment after the marker.
                    if (pair?.first == BaseViewModel.State.NORMAL &&
                        commentsStartPosition != 0 &&
                        lastPos >= commentsStartPosition
                    ) {
                        true
                    } else {
                        false
                    }
                }

            // Update visibility
            updateLayoutVisibility()
        }

        private fun updateLayoutVisibility() {
            // isCounterShown guards both branches, so start and reverse each run once per change
            // and never twice in a row.
            if (visibleComments && userIsScrolling) {
                binding.newCommentsLayout.let { view ->
                    if (!view.isCounterShown && view.newCommentsCount > 0) {
                        view.isCounterShown = true
                        view.showHideAnimation.start(view)
                    }
                }
            } else {
                binding.newCommentsLayout.let { view ->
                    if (view.isCounterShown) {
                        view.isCounterShown = false
                        view.showHideAnimation.reverse(view)
                    }
                }
            }
        }
    }

    /**
     * Playables
     **/
    private val scrollCalculator = ScrollCalculator()
    /**
     * Int.MIN_VALUE until the first scroll computes a position.
     */
    var currentPlaybackPosition = Int.MIN_VALUE
    var layoutManager: CustomLinearLayoutManager? = null

    /**
     * Caches, per item count, the index of the first EntryBottomListItem. A later list with the
     * same size reuses the cached index without searching again.
     */
    private val commentsStartPositions = mutableMapOf<Int, Int>()

    /**
     * 0 means the comments block has not been located; otherwise it is one past the
     * CommentsStartListItem index.
     */
    var commentsStartPosition = 0
    var hasNewComments = false
    private val newCommentsLayoutListener by lazy {
        NewCommentsLayoutListener(this)
    }

    fun toastBottomMargin(): ToastBottomMargin {
        // With no context the fragment is detached, so the default margin is used instead of
        // measuring views.
        val context = context ?: return ToastBottomMargin.WithBottomMenu
        // Input height plus 8 converted to pixels for this context.
        return ToastBottomMargin.CustomSize(binding.commentCreateView.height + 8.toPx(context))
    }

    /**
     * Reads binding, so it may only be called while the view exists.
     */
    fun getCurrentPlaybackHolder(): PlayableViewHolder? {
        return binding.list.let { recyclerView ->
            ScrollCalculator.findPlayableViewHolder(currentPlaybackPosition, recyclerView)
        }
    }
    /**
     *  Overrides
     **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: everything below reaches views through binding.
        _binding = FragmentEntryBinding.bind(view)

        addBackPressedCloseHandler(null, this)

        addResultListener("PLUS_SUBSCRIPTION_GOT") {
            model.onPlusSubscriptionGot()
        }

        setResultListener(
            "donationAmountResultKey",
            model::onDonationAmountSelected
        )
        setupDonationDelegate(model)

        setMessageDialogResultListener(listener = model::onMessageDialogResult)

        layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false).also {
            it.C = 6
            it.z0()
        }

        (requireActivity() as? Main)?.let { it.bottomNavBar.visibility = View.GONE }

        // Input
        binding.commentCreateView.let {
            it.setListener(inputListener)
            it.setMentionListener(mentionEditTextListener)
        }

        // Window insets
        WCompatUtil.Builder(view, binding.root, binding.toolbar).apply {
            // Inset changes can shift the list, so the bottom card state is checked again.
            insetsCallback = { _, _, _, _, _ -> updateScrollButton() }
        }.build()

        // Toolbar
        binding.toolbar.let {
            // Back is placed on the left; share and comments go on the right.
            val items = listOf(
                ToolbarIconItem(backIconData),
                ToolbarIconItem(shareIconData),
                ToolbarIconItem(commentsIconData),
            )
            it.setItems(*items.toTypedArray())
            it.setOnClickListener { onBackPressed() }
        }
        // Taps dismiss the blur cover that updateViewsForEntry shows for blurred entries.
        binding.blurContainer.setSafeOnClickListener {
            binding.blurContainer.visibility = View.GONE
        }
        // Subsite
        binding.subsiteAvatar.setOnClickListener { model.onSubsiteClicked() }

        // List
        binding.list.let {
            // The visibility listener is set before the adapter is attached, so the first shown
            // items already reach it.
            it.adapter = listAdapter.also { adapter ->
                adapter.visibilityListener = CommentsStartListener(this)
            }
            it.itemAnimator = null
            it.layoutManager = layoutManager
            it.setActivity(requireActivity())
            // Scroll listeners run in the order they are added, so playback is decided before the
            // other listeners on each scroll.
            it.addOnScrollListener(PlaybackScrollListener())
            it.addOnScrollListener(lastPositionScrollListener)
            it.addOnScrollListener(commentAvatarsPreloadListener.value)
            it.addOnScrollListener(newCommentsScrollListener)
            it.addOnScrollListener(avatarScrollListener)
            // feedType is set before the listener is attached, so the first scroll event already
            // carries it.
            contentViewScrollListener.feedType = AnalyticsManager.FeedType.POST
            it.addOnScrollListener(contentViewScrollListener)

            it.addItemDecoration(AppItemDecoration(requireContext()))
            it.addOnChildAttachStateChangeListener(ChildAttachListener(this))
        }

        // Bottom views
        binding.commentsButton.setOnClickListener { model.onCommentsButtonClicked() }
        binding.shareButton.setOnClickListener { model.onShareButtonClicked() }

        // Initializing comment create view
        binding.commentCreateView.binding.panel.sendButton.root
            .applyDynamicTextActiveColorToTextColor(dynamicColors)
        // Starts with the counter hidden; with 0 and the counter not shown this returns at once.
        updateNewCommentsLayout(0, false)

        viewLifecycleOwner.lifecycle.addObserver(reopenScreenObserver)

        // Floating menu
        binding.floatingMenu.setCallbacks(floatingMenuCallbacks)

        binding.bottomGradient.background =
            DrawableHelper.gradientBuilder(
                requireContext(),
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    requireContext().getColor(R.color.color_black_85),
                    android.graphics.Color.TRANSPARENT,
                ),
            ).build()
        // Both views are prepared before any observer can call updateScrollButton and animate
        // them.
        slideDownAnimation.prepare(binding.bottomCard)
        slideDownAnimation.prepare(binding.bottomGradient)
        bindViewModel(model)
        model.entry.observe(viewLifecycleOwner) { updateViewsForEntry(it) }
        model.viewState.observe(viewLifecycleOwner) { binding.stateView.setState(it.first) }
        model.errorMessage.observe(viewLifecycleOwner) { binding.stateView.setError(it) }
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            model.newCommentsCount.collect { updateNewCommentsLayout(it, true) }
        }
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            model.menuState.collect { (menu, visible) -> updateToolbarMenuState(menu, visible) }
        }
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            model.entryUpdates.collect { updateScrollButton() }
        }
        setupPromoDelegate(model)
        setupPostShareMenuDelegate(model)
        setupPostActionsDelegate(model)
        setupCommentActionsDelegate(model)
        setupSnackbarDelegate(
            model,
            binding.root,
            binding.root.findViewById(R.id.snackbar_anchor),
        )
        // With no entry key the screen time is recorded with id 0.
        setupScreenTimeSpentDelegate(
            model,
            ScreenKey.Post,
            id = entryKey?.id.intOrZero().toLong(),
            tag = entriesTag,
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs after the current frame's work, when positions reflect the resumed layout.
        viewLifecycleOwner.lifecycleScope.launch {
            updateScrollButton()
        }
        with(model) {
            // Only a real referrer type overwrites the shared value; NONE keeps the previous one.
            if (referrerType != Referrer.Type.NONE) {
                (analyticsManager as AnalyticsManagerImpl).referrer.update(referrerType)
            }
        }
        // Paired with dispatchVisibleItemsHidden in onPause, so visibility callbacks follow the
        // foreground state.
        listAdapter.dispatchVisibleItemsShown()

        with(webSocketIO) {
            // These channel names must match the unsubscribe list in onPause exactly, or the
            // subscription stays open.
            subscribe(
                listOf(
                    "content-hits-mobile-${model.entryId}",
                    "api:v2:comments-${model.entryId}",
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // The draft is saved while the input view still exists; onDestroyView clears its text
        // afterwards.
        model.saveCommentDraft(binding.commentCreateView.text)
        getCurrentPlaybackHolder()?.stopPlayback()

        listAdapter.dispatchVisibleItemsHidden()

        webSocketIO.run {
            unsubscribe(
                listOf(
                    "content-hits-mobile-${model.entryId}",
                    "api:v2:comments-${model.entryId}",
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val api = mediaPickerApi as MediaPickerApiImpl
        // Reattaches this instance's listener to a picker already in parentFragmentManager under
        // api.tag, the same tag used when onPermissionsResult shows it.
        val pickerFragment = parentFragmentManager.findFragmentByTag(api.tag) as? MediaPickerBottomSheetDialogFragment
        pickerFragment?.listener = mediaPickerListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The input is cleared before _binding is nulled below, since binding cannot be read
        // afterwards.
        val inputBinding: WidgetCommentInputViewBinding =
            binding.commentCreateView.binding.commentInput.binding
        inputBinding.run {
            editText.setText("")
            editText.clearFocus()
        }
        _binding = null
        listAdapter.release()
        // Both result keys are removed so a later view does not receive results meant for this
        // one.
        clearResultListener("donationAmountResultKey")
        clearResultListener("MessageDialogRequestKey")
    }

    override fun onPermissionsResult(permissionsData: Map<String, Boolean>) {
        // Results that include any permission outside neededPermissions are ignored.
        if (!permissionsData.keys.all { Permissions.neededPermissions.contains(it) }) return
        // A single denial shows the rationale and does not open the picker. An empty result passes
        // both checks and opens it.
        if (permissionsData.values.any { granted -> !granted }) {
            requireActivity().showRationaleDialog(Permissions.neededPermissions)
            return
        }
        val api = mediaPickerApi as MediaPickerApiImpl
        val pickerFragment = MediaPickerBottomSheetDialogFragment(api.config, 1)
        pickerFragment.listener = mediaPickerListener
        pickerFragment.show(parentFragmentManager, api.tag)
    }

    private fun updateViewsForEntry(entry: EntryPOJO) {
        val seenCount = model.commentsSeenCount
        // A null subsite counts as not adult, so blurred entries are covered. The cover is never
        // hidden here once shown.
        val subsite = (auth as AuthImpl).currentSubsite()
        if (subsite?.isAdult != true && entry.isBlur) {
            binding.blurContainer.visibility = View.VISIBLE
        }
        entry.commentsSeenCount?.count = seenCount
        // Null counters count as 0: 25 comments with 20 seen gives 5.
        val newCommentsCount = (entry.counters?.comments ?: 0) - (seenCount ?: 0)

        val menuItems = ArrayList<FloatingMenuItemData>()
        val reactions = reactionUiMapper.map(entry.reactionCounters)
            .applyWithDonatedReaction(0, false, entry.author?.isDonationsEnabled.booleanOrFalse())
        menuItems.add(FloatingMenuItemData.Reaction(ImmutableList(reactions)))
        if (entry.isCommentsEnabled) {
            menuItems.add(FloatingMenuItemData.Comment(entry.counters?.comments ?: 0, newCommentsCount))
        }
        binding.floatingMenu.setContent(menuItems)

        // Without comments the list is pinned to the parent bottom instead of sitting above the
        // input, and the input is removed.
        if (!entry.isCommentsEnabled) {
            val list = binding.list
            val params = list.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            list.layoutParams = params
            binding.commentCreateView.visibility = View.GONE
        }
        updateScrollButton()
    }

    fun updateVisibleComments(animate: Boolean) {
        val adapter = listAdapter
        val items = adapter.items
        // Empty adapter: nothing is visible to mark or highlight.
        if (items.isEmpty()) return
        binding.list.layoutManager?.let { layout ->
            val manager = layout as? LinearLayoutManager ?: return
            val firstPos0 = manager.findFirstVisibleItemPosition()
            // findFirstVisibleItemPosition returns -1 when nothing is laid out; that is read as 0.
            val firstPos = if (firstPos0 < 0) 0 else firstPos0
            // One item past the last visible is included, clamped to the last index: visible 3..7
            // with 8 items stays 3..7.
            val lastPos = (manager.findLastVisibleItemPosition() + 1)
                .let { if (it > items.size - 1) items.size - 1 else it }
            val from = requireContext().getColor(R.color.color_comment_background_highlighted)
            val to = requireContext().getColor(R.color.color_page_background)
            for (index in firstPos..lastPos) {
                val entry = items[index]
                if (entry !is CommentListItem) continue
                val id = entry.id
                var holder: CommentListItem.ViewHolder? = null
                // Looks up a bound holder for the same comment id in the range; the extra item may
                // have no holder and is then skipped.
                for (index1 in firstPos..lastPos) {
                    val item = items[index1]
                    if (item is CommentListItem && item.id == id) {
                        holder =
                            binding.list.findViewHolderForAdapterPosition(index1) as? CommentListItem.ViewHolder
                        if (holder != null) break
                    }
                }
                holder?.also {

                    // Flashes only comments still reported new, and only when called with animate.
                    if ((entry.isNew.invoke(entry.model.comment.commentId)) && animate) {
                        it.binding.root.let { root ->
                            val animator = ValueAnimator.ofObject(ArgbEvaluator(), from, to)
                            // Fades from the highlight color to the page background over one
                            // second.
                            animator.duration = 1000 // milliseconds
                            animator.addUpdateListener { value ->
                                root.setBackgroundColor(value.animatedValue as Int)
                            }
                            animator.start()
                        }
                    }

                    // Marks the comment seen whenever a holder was found, whether or not it
                    // animated.
                    model.markCommentSeen(id)
                }
            }
        }
    }

    fun updateNewCommentsLayout(button: Int, visible: Boolean) {
        // A count of 0 or less resets the counter and hides it if shown.
        if (button <= 0) {
            binding.newCommentsLayout.let { commentsLayout ->
                if (!commentsLayout.isCounterShown) return
                commentsLayout.newCommentsCount = 0
                commentsLayout.isCounterShown = false
                commentsLayout.showHideAnimation.reverse(commentsLayout)
            }
        } else {
            val manager = binding.list.layoutManager as LinearLayoutManager
            val firstVisiblePos = manager.findFirstVisibleItemPosition()
            val lastVisiblePos = manager.findLastVisibleItemPosition()

            // until excludes the last visible index itself; the checks below keep every index used
            // inside items.
            for (commentPos in firstVisiblePos until lastVisiblePos) {
                val adapter = listAdapter
                val items = adapter.items
                if (items.isEmpty()) continue
                if (commentPos >= items.size) continue
                if (firstVisiblePos >= items.size) continue
                if (lastVisiblePos >= items.size) continue
                // Skips unless this index holds the comments marker or the last visible item is a
                // comment.
                if (items[commentPos] !is CommentsStartListItem &&
                    items[lastVisiblePos] !is CommentListItem
                ) continue

                // Set to true here; this method does not reset it.
                hasNewComments = true
                break
            }

            // The counter appears only when the scroll listener last decided comments are in view.
            binding.newCommentsLayout.let { view ->
                if (newCommentsScrollListener.visibleComments && (!view.isCounterShown)) {
                    view.isCounterShown = true
                    view.showHideAnimation.start(view)
                }
                // Updating counter
                view.setCounter(button, visible)
                // The listener is set again on each update with a positive count.
                view.setListener(newCommentsLayoutListener)
            }
        }
    }

    fun updateToolbarMenuState(menu: Menu, visible: Boolean) {
        when (menu.type) {
            Menu.Type.BOOKMARKS -> Unit
            // Only REPEAT changes the toolbar: its enabled state follows visible.
            Menu.Type.REPEAT -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.toolbar.isEnabled = visible
                }
            }
            Menu.Type.SUBSCRIPTION -> Unit
            Menu.Type.COMPLAIN -> Unit
        }
    }

    /**
     * Shows or hides the bottom card depending on whether the entry bottom item has been reached.
     **/
    fun updateScrollButton() {
        val items = listAdapter.items
        val totalCount = items.size
        // The index search runs only for an item count not cached yet. When no EntryBottomListItem
        // exists, nothing is cached and nothing is animated.
        val scrollPosition = if (!commentsStartPositions.containsKey(totalCount)) {
            items.indexOfFirst {
                it is EntryBottomListItem
            }.let { position ->
                if (position == -1) null else position
            }?.also {
                commentsStartPositions[totalCount] = it
            }
        } else {
            commentsStartPositions[totalCount]
        }
        scrollPosition?.let { bottomPosition ->
            val layoutManager = binding.list.layoutManager as LinearLayoutManager
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // true once the last visible position reaches the bottom item.
            val visible = lastVisiblePosition >= bottomPosition
            val scrollButtonHidden = binding.bottomCard.visibility != View.VISIBLE
            // Acts only on a mismatch: the bottom item is reached while the card is visible, or
            // not reached while it is hidden.
            if (visible == scrollButtonHidden) return
            val runningSet = slideDownAnimation.animatorSet
            // Skipped while the previous animation is still running; the next scroll callback
            // checks again.
            if (runningSet == null || !runningSet.isRunning) {
                if (visible) {
                    slideDownAnimation.start(binding.bottomCard)
                    simpleAlphaAnimation.start(binding.bottomGradient)

                } else {
                    slideDownAnimation.reverse(binding.bottomCard)
                    simpleAlphaAnimation.reverse(binding.bottomGradient)
                }
            }

        }
    }

    override fun onContentSelected(uri: Uri) {
        model.onMediaSelected(uri)
    }

    companion object

    inner class LastPositionScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            view.computeVerticalScrollOffset()
            updateScrollButton()
        }
    }

    inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            val event = ScrollEvent(view, layoutManager)
            // Playback is recalculated only while the list reports itself resumed.
            if (view.isResumed.booleanOrFalse()) {
                val newPosition = scrollCalculator.computeScrollPosition(event)
                if (newPosition != currentPlaybackPosition) {
                    // The old holder is stopped before the position changes, because
                    // getCurrentPlaybackHolder looks up currentPlaybackPosition.
                    getCurrentPlaybackHolder()?.stopPlayback()
                    currentPlaybackPosition = newPosition
                    getCurrentPlaybackHolder()?.startPlayback()
                }
            }
        }
    }
}
