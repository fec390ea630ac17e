/*
 * Drives the post screen: it builds an EntryModel from the navigation arguments through an
 * injected factory, binds a list, toolbar, floating reaction and comment menu, bottom card and
 * comment input, and turns user actions into model calls. Results come back through LiveData
 * observed for the view's lifetime and through flows collected only while the view is at least
 * STARTED; these update the list, the input, the popups and navigation. Playback follows
 * scrolling: one adapter position is held as current, and its holder is started or stopped on
 * scroll, resume and pause. onResume and onPause are paired, switching visibility dispatch,
 * playback and two socket channels on and off. View references live only between onViewCreated and
 * onDestroyView, while the adapter and model outlive the view.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.feature_mediapicker.MediaPickerApi
import ru.galnelio.feature_mediapicker.MediaPickerListener
import ru.galnelio.feature_mediapicker_impl.MediaPickerApiImpl
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.osnova.mvvm.gif.ktx.showGifBottomSheetDialog
import ru.galnelio.osnova.mvvm.gif.model.GifBottomSheetCallbacks
import ru.galnelio.osnova.mvvm.gif.model.GifMediaResult
import ru.galnelio.osnova.mvvm.gif.model.GifSettings
import ru.galnelio.osnova.util.showRationaleDialog
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ContentViewScrollListener
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentEntryBinding
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.delegate.commentActions.ktx.setupCommentActionsDelegate
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.delegate.promo.ktx.setupPromoDelegate
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.ktx.showLinkActions
import ru.galnelio.osnova.ktx.showMessage
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.fragment.ScrollToCommentCollector
import ru.galnelio.osnova.mvvm.model.entry.CommentEvent
import ru.galnelio.osnova.mvvm.model.entry.CommentMedia
import ru.galnelio.osnova.mvvm.model.entry.EntryModel
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.view.animation.SimpleAlphaAnimation
import ru.galnelio.osnova.view.animation.SlideDownAnimation
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.comment.CommentListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch
import ru.galnelio.osnova.view.widget.comments.CommentCreateView
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuCallbacks
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuItemData
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

/**
 * The post screen: the post, its comments and the comment input. Arguments as
 * GraphsDirections.entry puts them: entryKey, actionType (an Action ordinal), commentId,
 * referrer, restartLoading, isAutoPlayAudioEnabled, entriesTag.
 */
@Suppress("LateinitUsage")
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
@AndroidEntryPoint(BaseFragment::class)
class EntryFragment : Hilt_EntryFragment(R.layout.fragment_entry) {

    /**
     * Field-injected, so it is unset until injection runs; anything that reads it at construction
     * time has to be deferred, as gifSettings is.
     */
    @Inject @ApplicationContext lateinit var appContext: Context

    /**
     * Used only inside the ViewModelProvider factory below, so the model is created through it
     * once per ViewModel store.
     */
    @Inject lateinit var entryModelFactory: EntryModel.Factory

    /**
     * The image picker casts this to MediaPickerApiImpl to reach its provider and sheet tag.
     */
    @Inject lateinit var mediaPickerApi: MediaPickerApi

    @Inject lateinit var reactionUiMapper: ReactionUiMapper

    /**
     * Subscribed to in onResume and unsubscribed from in onPause, using the same channel list both
     * times.
     */
    @Inject lateinit var webSocketIO: WebSocketIO

    /**
     * Its feedType is set in onViewCreated before it is added to the list's scroll listeners.
     */
    @Inject lateinit var feedHitScrollListener: ContentViewScrollListener

    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Asked to show its dialog after a comment is sent, with the COMMENT type.
     */
    @Inject lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject lateinit var networkManager: NetworkManager

    @Inject lateinit var dynamicResources: DynamicResources<ColorResources, ColorResources.Variants>

    /**
     * Added to the list as one more scroll listener, after the fragment's own three.
     */
    @Inject lateinit var avatarScrollListener: AvatarScrollListener

    /**
     * Set in onViewCreated and cleared in onDestroyView; code that may run without a view reads
     * this nullable field instead of binding.
     */
    private var _binding: FragmentEntryBinding? = null

    /**
     * Valid only between onViewCreated and onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Created on the first menu event and reused for later ones; dropped with the view because it
     * is built on binding.root.
     */
    private var osnovaMenu: OsnovaMenu? = null

    /**
     * Uses the deprecated untyped getParcelable, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private val entryKey: EntryKey? get() = arguments?.getParcelable("entryKey")
    /**
     * Each argument getter reads the bundle on every access; a missing bundle gives the default
     * shown, and Bundle getters also return 0 or false for a missing key.
     */
    private val actionType: Int get() = arguments?.getInt("actionType") ?: 0
    /**
     * 0 means no comment was requested; the model factory turns it into null.
     */
    private val commentId: Long get() = arguments?.getLong("commentId") ?: 0L
    /**
     * Passed to the model factory unchanged.
     */
    private val restartLoading: Boolean get() = arguments?.getBoolean("restartLoading") ?: false
    private val isAutoPlayAudioEnabled: Boolean get() = arguments?.getBoolean("isAutoPlayAudioEnabled") ?: false
    /**
     * Anything that is not a Referrer.Type, or a missing key, falls back to NONE; onResume relies
     * on NONE to skip the analytics update.
     */
    @Suppress("DEPRECATION")
    private val referrer: Referrer.Type
        get() = arguments?.getSerializable("referrer") as? Referrer.Type ?: Referrer.Type.NONE
    /**
     * May be null; it is only forwarded to the screen-time delegate.
     */
    private val entriesTag: String? get() = arguments?.getString("entriesTag")

    /**
     * Built on first access, when the arguments are there. A missing comment id is passed as
     * null; the action type is the Action ordinal the model reads.
     */
    val model: EntryModel by viewModels {
        // viewModels calls this factory only when the store has no EntryModel yet, so the
        // arguments are read once; later accesses, including after a configuration change, return
        // the stored model.
        object : ViewModelProvider.Factory {
            /**
             * The factory ignores modelClass and always returns an EntryModel, so the cast is
             * unchecked.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = entryModelFactory.create(
                isAutoPlayAudioEnabled,
                entryKey?.id ?: 0,
                entryKey?.section,
                actionType,
                commentId.takeIf { it != 0L },
                restartLoading,
                referrer,
            ) as T
        }
    }

    /**
     * The back icon goes through the activity's back dispatcher, so any registered back callbacks
     * run before the default back behaviour.
     */
    private val backIconData = ToolbarIconItem.Data(
        res = R.drawable.ic_toolbar_back,
        buttonIconColor = Color.Resource(R.color.colorClickableActive_AppTheme),
        position = ToolbarItem.Position.LEFT,
        listener = { requireActivity().onBackPressedDispatcher.onBackPressed() },
    )

    /**
     * Opens the share menu tagged with the TOOLBAR place; the bottom card's share button uses
     * ISLAND for the same action.
     */
    private val shareIconData = ToolbarIconItem.Data(
        res = R.drawable.ic_toolbar_share,
        buttonIconColor = Color.Resource(R.color.colorClickableActive_AppTheme),
        position = ToolbarItem.Position.RIGHT,
        listener = { model.openShareMenu(model.entryId, PostShareMenuDelegate.Place.TOOLBAR) },
    )

    /**
     * Same action as the bottom card's comments button and the floating menu's comment item.
     */
    private val commentsIconData = ToolbarIconItem.Data(
        res = R.drawable.ic_toolbar_comments,
        buttonIconColor = Color.Resource(R.color.colorClickableActive_AppTheme),
        position = ToolbarItem.Position.RIGHT,
        listener = { scrollToComments() },
    )

    /**
     * Lives as long as the fragment, not the view; onDestroyView detaches it from the list and
     * releases it.
     */
    val listAdapter = ListAdapter().apply {
        // A restored scroll position waits until items arrive instead of being lost on an empty
        // list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Created anew in each onViewCreated and nulled in onDestroyView; PlaybackScrollListener
     * passes it into every ScrollEvent.
     */
    var layoutManager: CustomLinearLayoutManager? = null

    /**
     * Computes which position should play and finds the holder for a position.
     */
    private val scrollCalculator = ScrollCalculator()

    /**
     * The adapter position whose holder is treated as playing; Int.MIN_VALUE is the start value
     * and is restored in onDestroyView, so a new view starts from the same state.
     */
    var currentPlaybackPosition = Int.MIN_VALUE

    /**
     * In updateScrollButton, start moves the card away and reverse brings it back.
     */
    private val slideDownAnimation = SlideDownAnimation()
    private val simpleAlphaAnimation = SimpleAlphaAnimation()

    /**
     * Index of the first EntryBottomListItem, cached per item count.
     */
    private val bottomItemPositions = mutableMapOf<Int, Int>()

    // The comment box's image button asks for the camera and the media first, then shows the device's media picker; its GIF button
    // shows the GIF sheet. What either picks is attached to the comment.
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.any { granted -> !granted }) {
            // Any denied permission shows the rationale dialog instead of the picker; an empty
            // result map counts as all granted, since any finds no denial.
            requireActivity().showRationaleDialog(Permissions.neededPermissions)
        } else {
            // The picker sheet needs the implementation's provider and sheet tag, which the
            // interface does not give.
            val api = mediaPickerApi as MediaPickerApiImpl
            // The picked media goes straight to the model through a method reference.
            MediaPickerBottomSheetDialogFragment(api.provider).apply { listener = MediaPickerListener(model::onMediaSelected) }
                .show(parentFragmentManager, api.bottomSheetClassName)
        }
    }
    /**
     * Lazy because appContext is only injected after construction; building this in a property
     * initializer would read an uninitialized lateinit.
     */
    private val gifSettings by lazy { GifSettings(appContext.packageName) }
    /**
     * Forwards the GIF sheet's result to the model, which attaches it to the comment.
     */
    private val gifListener = object : GifBottomSheetCallbacks {
        override fun onMediaSelected(result: GifMediaResult) = model.onGifSelected(result)
    }

    /**
     * Connects the comment input to the model; every action goes to the model, and the fragment
     * only reads the input text.
     */
    private val inputListener = object : CommentCreateView.Listener {
        // Shared by the input's donate button and the floating menu's donated reaction.
        override fun launchDonate() {
            with(model) {
                // Before the entry has loaded, the author id falls back to 0.
                onDonateClick(DonationDelegate.DonationContent.Post(entryId.toLong(), entryLiveData.value?.authorId ?: 0))
            }
        }

        // Asks the model to scroll to the comment being replied to; the scroll arrives through
        // scrollToPositionEvents.
        override fun openCommentFromReplyState() {
            model.postScrollToComment()
        }

        // Sends only text with an empty list; attachments are kept by the model and shown through
        // attachmentsFlow.
        override fun sendComment(text: String) {
            model.commentCreate(text, emptyList())
        }

        // Both choosers go through the model, which answers on mediaChooserEvents; observeModel
        // then opens the GIF sheet or asks for permissions.
        override fun attachGif() {
            model.onMediaChooserClick(CommentMedia.GIF_CHOOSER)
        }

        override fun attachImage() {
            model.onMediaChooserClick(CommentMedia.IMAGE_CHOOSER)
        }

        // Mentions are not started from here; they come from the mention listener and
        // mentionClicks.
        override fun requestMention() = Unit

        // Saving the draft each time the input loses its active state keeps the text if the screen
        // goes away; onPause saves it too.
        override fun onInputStateChanged(isActive: Boolean) {
            // Uses binding, so this must only be called while the view exists.
            if (!isActive) model.updateCommentDraft(binding.commentCreateView.getText())
        }
    }

    /**
     * A tapped mention in the input becomes the model's mention query, which fills mentionsFlow
     * with suggestions.
     */
    private val mentionEditTextListener = object : MentionEditTextView.Listener {
        override fun onMentionClick(mentionTextMatch: MentionTextMatch) {
            model.mentionQuery.value = mentionTextMatch
        }
    }

    /**
     * The floating menu's comment item scrolls like the other comment buttons; a reaction is
     * applied to this post by id.
     */
    private val floatingMenuCallbacks = FloatingMenuCallbacks(
        onCommentClicked = { scrollToComments() },
        onReactionClicked = { reaction ->
            with(model) { applyReaction(ReactionContent.Post(entryId), reaction.id) }
        },
        onDonatedReactionClicked = { inputListener.launchDonate() },
    )

    // Set while a scroll to a comment runs.
    var scrollRequested = false

    // The comment at the position shakes, so the eye finds the comment scrolled to.
    fun highlightCommentOf(position: Int) {
        (_binding?.list?.findViewHolderForAdapterPosition(position) as? CommentListItem.ViewHolder)?.shake()
    }

    /**
     * Looks up the holder at currentPlaybackPosition; once the view is gone the list passed is
     * null.
     */
    fun getCurrentPlaybackHolder(): PlayableViewHolder? =
        scrollCalculator.findPlayableViewHolder(currentPlaybackPosition, _binding?.list)

    /**
     * Views are bound, listeners attached and the model observed here; setup that needs the view
     * belongs after binding is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the already inflated layout; binding is usable from here on.
        _binding = FragmentEntryBinding.bind(view)

        (requireActivity() as? Main)?.getBottomNavBar()?.visibility = View.GONE

        // A new manager per view, because the old one is tied to the destroyed RecyclerView.
        layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false).apply {
            // For a LinearLayoutManager this sets how many items are prefetched when the list is
            // nested inside another RecyclerView.
            initialPrefetchItemCount = 6
        }

        // Toolbar: back on the left; share and comments on the right.
        binding.toolbar.setItems(
            ToolbarIconItem(backIconData),
            ToolbarIconItem(shareIconData),
            ToolbarIconItem(commentsIconData),
        )

        // Taps dismiss the cover shown over blurred entries.
        binding.blurContainer.setOnClickListener { binding.blurContainer.visibility = View.GONE }
        // Tapping the avatar does nothing until the entry has loaded and has a subsite id.
        binding.subsiteAvatar.setOnClickListener {
            // The label-less return only leaves this click lambda.
            val subsiteId = model.entryLiveData.value?.subsiteId ?: return@setOnClickListener
            // Opens the subsite screen with the app's default navigation options.
            findNavController().navigateWithDefaultOptions(GraphsDirections.subsite(subsiteId))
        }

        // The listeners are fields of the fragment, so a new view gets the same objects.
        binding.commentCreateView.listener = inputListener
        binding.commentCreateView.setMentionListener(mentionEditTextListener)
        // The menu contents are set later, by updateFloatingMenu.
        binding.floatingMenu.setCallbacks(floatingMenuCallbacks)

        // Once a list the model published is shown, the scroll it was published with runs.
        listAdapter.changeCallback = EntryFragmentChangeItemsCallback(this)
        // The adapter, animator and manager are set on the list before any scroll listener can
        // fire.
        binding.list.apply {
            // Reattaches the fragment-scoped adapter to the new view.
            adapter = listAdapter
            // With no item animator, updates appear without RecyclerView's default change
            // animations.
            itemAnimator = null
            // The qualified name picks the fragment's field rather than the RecyclerView's own
            // property.
            layoutManager = this@EntryFragment.layoutManager
            setActivity(requireActivity())
            // Playback is decided first on every scroll.
            addOnScrollListener(PlaybackScrollListener())
            // RecyclerView calls scroll listeners in the order added, so after playback the bottom
            // card is updated, then seen comments, then the avatar and feed-hit listeners.
            addOnScrollListener(BottomCardScrollListener())
            addOnScrollListener(SeenCommentsScrollListener())
            addOnScrollListener(avatarScrollListener)
            // Set before registration so the listener's first event already has the feed type.
            feedHitScrollListener.feedType = AnalyticsManager.FeedType.POST_AFTER
            addOnScrollListener(feedHitScrollListener)
            addItemDecoration(AppItemDecoration(requireContext()))
            // Only detachment matters here; attachment is a no-op.
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) = Unit

                // A playable item leaving the window stops its own playback.
                override fun onChildViewDetachedFromWindow(view: View) {
                    (findContainingViewHolder(view) as? PlayableViewHolder)?.stopPlayback()
                }
            })
        }

        // Same scroll action as the toolbar comments icon.
        binding.commentsButton.setOnClickListener { scrollToComments() }
        // Shares the post with the ISLAND place, telling the bottom card apart from the toolbar
        // button.
        binding.shareButton.setOnClickListener { model.openShareMenu(model.entryId, PostShareMenuDelegate.Place.ISLAND) }

        // Both are prepared before anything can animate them.
        slideDownAnimation.prepare(binding.bottomCard)
        // The gradient is prepared with the slide animation but later animated with
        // simpleAlphaAnimation.
        slideDownAnimation.prepare(binding.bottomGradient)

        // Observation starts after all views and listeners are wired, since the first values can
        // arrive at once.
        observeModel()

        // The delegates all observe the same model; each is set up once per view.
        setupPromoDelegate(model)
        setupPostShareMenuDelegate(model)
        setupPostActionsDelegate(model)
        setupCommentActionsDelegate(model)
        setupDonationDelegate(model)
        // Snackbars are attached to the root and anchored to the comment input so they appear
        // above it.
        setupSnackbarDelegate(model, binding.root, binding.commentCreateView)
        // The screen-time delegate gets the post id as a Long, with 0 when no entry key was
        // passed.
        setupScreenTimeSpentDelegate(model, ScreenKey.Post, postId = (entryKey?.id ?: 0).toLong(), entriesTag = entriesTag)
    }

    /**
     * LiveData observers use viewLifecycleOwner and so stop with the view; the flows run inside
     * repeatOnLifecycle(STARTED), so every collector is cancelled on stop and relaunched on start.
     */
    private fun observeModel() {
        // Each new list also rechecks the bottom card, because the bottom item's index may have
        // moved.
        model.adapterItemsLiveData.observe(viewLifecycleOwner) { adapterItems ->
            @Suppress("UNCHECKED_CAST")
            listAdapter.updateItems(adapterItems.tag, adapterItems.list as List<ListItem>, adapterItems.itemAnimator)
            updateScrollButton()
        }
        // The state view shows for every state except NORMAL; on ERROR a String payload is the
        // message, anything else uses the default text, and retry calls load(false).
        model.stateLiveData.observe(viewLifecycleOwner) { (state, payload) ->
            binding.stateView.visibility = if (state == BaseViewModel.State.NORMAL) View.GONE else View.VISIBLE
            when (state) {
                BaseViewModel.State.LOADING -> binding.stateView.showLoading()
                BaseViewModel.State.NORMAL -> binding.stateView.showContent()
                BaseViewModel.State.ERROR -> binding.stateView.showError(
                    (payload as? String) ?: getString(R.string.error_loading_message)
                ) { model.load(false) }
            }
        }
        // Every entry update redraws the blur cover, floating menu, comment input layout and
        // bottom card.
        model.entryLiveData.observe(viewLifecycleOwner) { updateViewsForEntry(it) }

        // Each launch below is its own child coroutine, so one collector waiting does not block
        // the others.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // ScrollToCommentCollector gets the fragment and root view, so it can scroll the
                // list and highlight the comment.
                launch { model.scrollToPositionEvents.collect(ScrollToCommentCollector(this@EntryFragment, binding.root)) }
                launch { collectAdditionalDataFlow() }
                // The input's inner binding is reached directly to show the current attachments
                // and whether donation is offered.
                launch { model.attachmentsFlow.collect { binding.commentCreateView.binding.input.setAttachments(it) } }
                launch { model.donationAvailableFlow.collect { binding.commentCreateView.binding.input.setDonationAvailable(it) } }
                // A new-comment event scrolls to the comments header, like the comment buttons do.
                launch { model.newCommentScrollEvents.collect { scrollToComments() } }
                // The comment id from the event is handed back to the model's scrollToComment
                // together with true.
                launch { model.commentScrollEvents.collect { model.scrollToComment(true, it) } }
                // Comment creation results are handled in onCommentEvent.
                launch { model.commentCreatingFlow.collect { onCommentEvent(it) } }
                launch { model.mentionClicks.collect { binding.commentCreateView.binding.input.addMention(it) } }
                launch {
                    // After a successful send the input's text and extra data are cleared, then
                    // the push suggestion may show.
                    model.commentSentFlow.collect {
                        binding.commentCreateView.setCommentContent(null)
                        binding.commentCreateView.setAdditionalData(null)
                        pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, PushSuggestionType.COMMENT)
                    }
                }
                // A draft restored by the model replaces the input's content.
                launch {
                    model.commentContentFlow.collect { text ->
                        binding.commentCreateView.setCommentContent(CommentCreateView.CommentContent.Draft(text))
                    }
                }
                // Elements that are not ListItem are dropped before the suggestions are shown.
                launch {
                    model.mentionsFlow.collect { mentions: List<*> ->
                        binding.commentCreateView.setMentions(mentions.filterIsInstance<ListItem>())
                    }
                }
                // The model decides which chooser to open; images first need camera and media
                // permissions, GIFs do not.
                launch {
                    model.mediaChooserEvents.collect { media ->
                        when (media) {
                            CommentMedia.IMAGE_CHOOSER -> permissionsLauncher.launch(Permissions.neededPermissions)
                            CommentMedia.GIF_CHOOSER -> showGifBottomSheetDialog(gifSettings, gifListener)
                        }
                    }
                }
                // Shown when the model rejects another attachment.
                launch { model.attachmentLimitEvents.collect { showMessage(R.string.entry_attachment_limit) } }
                // Dialog data from the model opens the message dialog destination.
                launch {
                    model.dialogEvents.collect { data ->
                        findNavController().navigateWithDefaultOptions(GraphsDirections.messageDialog(data))
                    }
                }
                launch { model.errorEvents.collect { showMessage(it) } }
                // A payload that is not a List is ignored; otherwise only SnackbarElement entries
                // are shown, anchored to the comment input.
                launch { model.snackbarEvents.collect { items -> (items as? List<*>)?.let { showShortSnackbar(it.filterIsInstance<SnackbarElement<*>>(), binding.commentCreateView.id) } } }
                // Closes the screen by navigating up or, when that is not possible, finishing.
                launch { model.closeEvents.collect { navigateUpOrFinish() } }
                // The post's and the comments' menus: one popup, reused; the chosen item goes back to the model.
                // A link's long press in the post's text: its actions sheet.
                launch {
                    // A Hyperlink event opens the link actions; only Menu events go on to the
                    // popup.
                    model.uiEvents.collect { event ->
                        if (event is Hyperlink) showLinkActions(event)
                        // Events of any other type stop here.
                        if (event !is Menu) return@collect
                        // The popup is created on the first menu event and cached in osnovaMenu.
                        val popup = osnovaMenu ?: OsnovaMenu(binding.root).also { osnovaMenu = it }
                        // The dismiss listener is replaced on each show, so the selection goes to
                        // whichever menu was shown last; comment menus also pass the comment id.
                        popup.dismissListener = {
                            if (event.type == Menu.Type.COMMENT) model.onCommentMenuItemSelected(event.id, it) else model.onPostMenuItemSelected(it)
                        }
                        // Shown at the point carried by the event, with the event's items.
                        popup.show(event.point, event.items)
                    }
                }
                // Shows or hides the input's loading state as the model reports it.
                launch { model.loadEvents.collect { binding.commentCreateView.setLoading(it) } }
                // keyboardEvents carries show or hide; focusEvents always shows.
                launch { model.keyboardEvents.collect { showKeyboard(it) } }
                launch { model.focusEvents.collect { showKeyboard(true) } }
                launch {
                    // New-comment counts from the model redraw the floating menu, but only once an
                    // entry is loaded.
                    model.newCommentsCountEvents.collect { count ->
                        val entry = model.entryLiveData.value ?: return@collect
                        updateFloatingMenu(entry, count)
                    }
                }
            }
        }
    }

    /**
     * Maps comment creation results to UI: login screen, messages, or clearing the input after an
     * edit.
     */
    private fun onCommentEvent(event: CommentEvent) {
        when (event) {
            // A user who must log in is sent to the auth flow.
            CommentEvent.ErrorMustLogin -> findNavController().navigateWithDefaultOptions(GraphsDirections.rootAuth())
            CommentEvent.ErrorRemainingUploads -> showMessage(R.string.entry_attachment_uploading)
            is CommentEvent.ErrorCreate -> showMessage(event.exception)
            is CommentEvent.EditSuccess -> {
                // After an edit the input is cleared, the same way as after a send.
                binding.commentCreateView.setCommentContent(null)
                binding.commentCreateView.setAdditionalData(null)
            }
        }
    }

    /**
     * Works on the comment input; it does nothing once the view is gone.
     */
    private fun showKeyboard(show: Boolean) {
        // _binding is read because keyboard events can arrive around view teardown.
        val input = _binding?.commentCreateView ?: return
        // The input method manager comes from the system service of the input's context.
        val inputMethodManager = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Showing asks for focus first, because the soft input is shown for the focused view.
        if (show) {
            input.requestFocus()
            inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Hiding uses the input's window token with no flags.
            inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
        }
    }

    /**
     * Work here is undone in onPause in the same groups: visibility dispatch, playback and socket
     * channels.
     */
    override fun onResume() {
        // Superclass resume runs before the screen's own work.
        super.onResume()
        // Only a real referrer overwrites the shared value; NONE keeps the previous one.
        if (referrer != Referrer.Type.NONE) analyticsManager.referrer.update(referrer)
        // Visible items are told they are shown again, paired with dispatchVisibleItemsHidden in
        // onPause.
        listAdapter.dispatchVisibleItemsShown()
        // Resumes the holder at the current playback position, which PlaybackScrollListener does
        // not change while the list is not resumed.
        getCurrentPlaybackHolder()?.startPlayback()
        // These channel names must match the unsubscribe list in onPause.
        webSocketIO.subscribe(liveChannels())
        // Posted so the check runs after layout, when the last visible position reflects the
        // restored list.
        view?.post { updateScrollButton() }
    }

    /**
     * Stops everything onResume started, so no playback or live updates run in the background.
     */
    override fun onPause() {
        super.onPause()
        // The draft is saved while the input still exists.
        model.updateCommentDraft(binding.commentCreateView.getText())
        // The holder is looked up before anything changes currentPlaybackPosition.
        getCurrentPlaybackHolder()?.stopPlayback()
        listAdapter.dispatchVisibleItemsHidden()
        // Builds the same two channel names as onResume, from the model's entryId.
        webSocketIO.unsubscribe(liveChannels())
    }

    /**
     * Drops every view reference; the fragment and adapter can outlive the view, for example on
     * the back stack.
     */
    override fun onDestroyView() {
        osnovaMenu = null
        // Detaching the adapter removes the RecyclerView's registration on it, so the longer-lived
        // adapter no longer holds the old view.
        _binding?.list?.adapter = null
        _binding = null
        layoutManager = null
        // Resetting the position means the next view's first scroll is compared with the start
        // value.
        currentPlaybackPosition = Int.MIN_VALUE
        // Released after detaching it from the list, then the superclass finishes view
        // destruction.
        listAdapter.release()
        super.onDestroyView()
    }

    /**
     * Both channel names include the entry id, so each post screen listens only to its own
     * updates.
     */
    private fun liveChannels() = listOf(
        "content-hits-mobile-${model.entryId}",
        "api:v2:comments-${model.entryId}",
    )

    /**
     * Applies an entry to views outside the list: blur cover, floating menu, comment input and
     * bottom card.
     */
    private fun updateViewsForEntry(entry: EntryPOJO) {
        // Blurred entries are covered unless the current subsite sees adult content; the cover is
        // never hidden here once shown.
        if (entry.isBlur && auth.subsite?.isAdult != true) {
            // Once shown, only a tap on the cover hides it again.
            binding.blurContainer.visibility = View.VISIBLE
        }
        // Example: 12 comments with 15 seen gives -3, which becomes 0; with no seen count all 12
        // count as new.
        val newCommentsCount = (entry.counters?.comments ?: 0) - (model.seenCommentsCount ?: 0)
        // New comments cannot go below zero.
        updateFloatingMenu(entry, newCommentsCount.coerceAtLeast(0))

        // Without comments the list reaches the bottom and the input is removed.
        if (!entry.isCommentsEnabled) {
            // The same params object is edited and then set back, because setting layoutParams
            // again is what makes the view lay out with the change.
            val params = binding.list.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.list.layoutParams = params
            // The input is hidden only in this case and never shown again here.
            binding.commentCreateView.visibility = View.GONE
        }
        // The comment input change can move the list's bottom, so the bottom card is checked
        // again.
        updateScrollButton()
    }

    /**
     * Rebuilds the floating menu from scratch on every call: reactions always, the comment item
     * only when comments are enabled.
     */
    private fun updateFloatingMenu(entry: EntryPOJO, newCommentsCount: Int) {
        val items = ArrayList<FloatingMenuItemData>()
        // Reaction counters are mapped to UI items and wrapped in ImmutableList for the menu.
        items.add(FloatingMenuItemData.Reaction(ImmutableList(reactionUiMapper.convertAll(entry.reactionCounters))))
        if (entry.isCommentsEnabled) {
            // The item gets the total comment count, 0 when counters are missing, and the new
            // count.
            items.add(FloatingMenuItemData.Comment(entry.counters?.comments ?: 0, newCommentsCount))
        }
        // Replaces the menu's whole content with this list.
        binding.floatingMenu.setContent(items)
    }

    /**
     * Scrolls to the comments header (the model answers with its position).
     */
    private fun scrollToComments() {
        // The argument is passed to the model as it stands.
        model.performScroll(2)
    }

    /**
     * Shows the bottom card (comments and share buttons) above the entry's bottom item, and slides
     * it away once that item, which holds the same actions, is reached.
     */
    fun updateScrollButton() {
        // The local binding shadows the property, so this is safe to call after onDestroyView and
        // does nothing then.
        val binding = _binding ?: return
        val items = listAdapter.items
        // The item count is the cache key: a list of the same size reuses its stored bottom index.
        val totalCount = items.size
        // Without an EntryBottomListItem nothing is cached and the card is left as it is.
        val bottomPosition = bottomItemPositions[totalCount]
            ?: items.indexOfFirst { it is EntryBottomListItem }.takeIf { it != -1 }
                ?.also { bottomItemPositions[totalCount] = it }
            ?: return
        // Example: bottom item at 38, last visible 30, card visible: reached is false and
        // cardHidden is false, so nothing happens; at last visible 39 the card slides away.
        val lastVisible = (binding.list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Reaching the bottom item means its own buttons are on screen, so the card is not needed.
        val reached = lastVisible >= bottomPosition
        // Any visibility other than VISIBLE counts as hidden.
        val cardHidden = binding.bottomCard.visibility != View.VISIBLE
        // Acts only on a mismatch: reached while the card shows, or not reached while it is hidden.
        if (reached == cardHidden) return
        // Start hides the card and fades the gradient; reverse brings both back.
        if (reached) {
            slideDownAnimation.start(binding.bottomCard)
            simpleAlphaAnimation.start(binding.bottomGradient)
        } else {
            slideDownAnimation.reverse(binding.bottomCard)
            simpleAlphaAnimation.reverse(binding.bottomGradient)
        }
    }

    /**
     * Rechecks the bottom card on every scroll step.
     */
    inner class BottomCardScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateScrollButton()
        }
    }

    /**
     * Marks the new comments that come into view as seen, once scrolling settles.
     */
    inner class SeenCommentsScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Runs only when scrolling settles, so each fling marks once instead of on every frame.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging and settling states are ignored.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            // Other layout managers are skipped.
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val items = listAdapter.items
            // Example: first 3 and last 7 with 5 items give indices 3 to 4; with no visible item
            // the first -1 becomes 0, and with an empty list last is -1, so the loop does not run.
            val first = manager.findFirstVisibleItemPosition().coerceAtLeast(0)
            val last = manager.findLastVisibleItemPosition().coerceAtMost(items.size - 1)
            // Each visible item is checked on its own; several comments can be marked in one pass.
            for (index in first..last) {
                val item = items[index]
                // Each visible comment is reported by id; the model decides whether it was new.
                if (item is CommentListItem) model.markNewCommentAsSeen(item.commentId)
                // Every visible CommentsStartListItem triggers this call.
                if (item is CommentsStartListItem) model.scrollToNewComments()
            }
        }
    }

    /**
     * Moves playback to the position the calculator picks after each scroll step.
     */
    inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // No playback changes while the list is not resumed; onResume restarts the current
            // holder.
            if (!recyclerView.isResumed().booleanOrFalse()) return
            // The calculator gets the list and the fragment's layout manager in one event.
            val newPosition = scrollCalculator.computeScrollPosition(ScrollEvent(recyclerView, layoutManager))
            // Nothing happens while the chosen position stays the same, so a playing item is not
            // restarted.
            if (newPosition != currentPlaybackPosition) {
                // The old holder is stopped before the position changes, because
                // getCurrentPlaybackHolder looks it up by currentPlaybackPosition.
                getCurrentPlaybackHolder()?.stopPlayback()
                // The new position is stored before starting, so getCurrentPlaybackHolder finds
                // the new holder.
                currentPlaybackPosition = newPosition
                // When no holder is found at the new position, nothing starts.
                getCurrentPlaybackHolder()?.startPlayback()
            }
        }
    }
}
