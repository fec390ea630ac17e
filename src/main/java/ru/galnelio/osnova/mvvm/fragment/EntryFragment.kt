package ru.galnelio.osnova.mvvm.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import ru.galnelio.dtf.R
import ru.galnelio.osnova.common.R as CommonR
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ChangeItemsCallback
import ru.galnelio.osnova.adapter.EntryScreenItemsDecoration
import ru.galnelio.osnova.adapter.ListItemsCallback
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.FragmentEntryBinding
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.filter.InputFilterMinMax
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.doOnApplyWindowInsets
import ru.galnelio.osnova.ktx.dp
import ru.galnelio.osnova.ktx.editEntry
import ru.galnelio.osnova.ktx.launchAndRepeatWithViewLifecycle
import ru.galnelio.osnova.ktx.openLink
import ru.galnelio.osnova.ktx.plural
import ru.galnelio.osnova.ktx.replaceWith
import ru.galnelio.osnova.ktx.toast
import ru.galnelio.osnova.ktx.toastMessage
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mapper.embeds.CommentLikesMapper
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.model.EntryModel
import ru.galnelio.osnova.sdk.model.CommentOld
import ru.galnelio.osnova.sdk.model.Likes
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.argumentDelegate
import ru.galnelio.osnova.util.assistedViewModels
import ru.galnelio.osnova.util.device.Device
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.util.markdown.MarkdownTextParser
import ru.galnelio.osnova.view.activity.AppLinksActivity
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.listitem.ActionLikeListItem
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.listitem.AuthorAboutListItem
import ru.galnelio.osnova.view.listitem.CommentListItem
import ru.galnelio.osnova.view.listitem.CommentsAddListItem
import ru.galnelio.osnova.view.listitem.CommentsMoreListItem
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.DividerListItem
import ru.galnelio.osnova.view.listitem.EntryBottomListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.ViewsPromoListItem
import ru.galnelio.osnova.view.listitem.WebViewListItem
import ru.galnelio.osnova.view.widget.CustomWebView
import ru.galnelio.osnova.view.widget.EntryBottomView
import ru.galnelio.osnova.view.widget.NewCommentsLayout
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearSmoothScroller
import timber.log.Timber

@AndroidEntryPoint
class EntryFragment : BaseFragment(R.layout.fragment_entry) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it is added once per fragment
        // instead of once per view. The key must match the one handled in
        // setFragmentResultListener below.
        parentFragmentManager.setFragmentResultListener(
            "comment_new_fragment_request_key", this@EntryFragment, ::setFragmentResultListener
        )
    }

    private var binding: FragmentEntryBinding? = null

    /**
     * Throws if called before onViewCreated or after onDestroyView. Callbacks that may outlive the
     * view read binding directly instead.
     */
    private fun getBinding(): FragmentEntryBinding = binding!!

    // Arguments

    private val entryKey: EntryKey by argumentDelegate<EntryKey>()

    private val isNative: Boolean? by argumentDelegate<Boolean?>()

    private val actionType: Int by argumentDelegate<Int>()

    private val commentId: Int? by argumentDelegate<Int?>()

    private val restartLoading: Boolean by argumentDelegate<Boolean>()

    @Inject
    lateinit var factory: EntryModel.Factory

    @Inject
    lateinit var device: Device

    @Inject
    lateinit var webSocketIO: WebSocketIO

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the fragment and outlives each view. It is released and the
        // binding dropped so the destroyed view hierarchy is not kept.
        adapter.release()
        binding = null
        layoutManager = null
    }

    // Webview

    private val webViewListener = object : CustomWebView.Listener {
        // Rebinds only the first WebViewListItem so the list remeasures it after a height change.
        // Any later WebView items are not notified.
        override fun onHeightUpdated() {
            for (i in 0 until adapter.itemCount) {
                if (adapter.items[i] is WebViewListItem) {
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }

        // At bottom when the offset reaches range minus extent. For example, range 5000 and extent
        // 1800 means at bottom from offset 3200. Reports true once the view is gone.
        override fun atBottom(): Boolean {
            val binding = this@EntryFragment.binding
            return if (binding != null) {
                binding.list.computeVerticalScrollOffset() >=
                        (binding.list.computeVerticalScrollRange() - binding.list.computeVerticalScrollExtent())
            } else true
        }
    }

    private val webViewClient = object : WebViewClient() {

        private val searchExt = arrayOf("png", "jpg", "jpeg", "bmp", "gif")

        // Links to images are opened in the gallery
        private fun check(url: String): Boolean {
            for (ext in searchExt) {
                // The comparison is case-insensitive on the URL tail. "photo.JPG" matches, but
                // "photo.jpg?w=100" does not, because the query string ends the URL.
                if (ext == url.takeLast(ext.length).lowercase()) {
                    return true
                }
            }
            // Any URL containing this host string is also treated as an image, whatever its
            // extension.
            return url.contains("uploadcare.images.example")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            val customWebView = view as? CustomWebView ?: return
            if (requireContext().resources.getBoolean(CommonR.bool.night_mode)) {
                customWebView.runJavascript("document.body.classList.add('api-dark-theme')")
            }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            val customWebView = view as? CustomWebView ?: return
            // The class is added again after load. classList.add ignores a class that is already
            // present, so the repeat is harmless.
            if (requireContext().resources.getBoolean(CommonR.bool.night_mode)) {
                customWebView.runJavascript("document.body.classList.add('api-dark-theme')")
            }
            // Navigation interception is enabled only 150 ms after the page finishes. Until then,
            // shouldOverrideUrlLoading returns false and the WebView loads the URL itself.
            view.postDelayed({ isWebViewLoaded = true }, 150)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Image links open in the gallery even while the page is still loading.
            if (check(url)) {
                GalleryActivity.start(
                    requireContext(),
                    GalleryActivity.GalleryItem(url)
                )
                return true
            }

            // Before the page is marked loaded, non-image URLs are left to the WebView rather than
            // opened as app links.
            if (!isWebViewLoaded) {
                return false
            }

            when {
                url.startsWith("mailto:") -> {
                    // A missing mail handler is logged instead of crashing the screen.
                    try {
                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                    } catch (ex: Exception) {
                        Timber.b(ex)
                    }
                }

                else -> {
                    AppLinksActivity.open(requireContext(), url)
                }
            }

            // Once loaded, every navigation is handled by the app, so the WebView never leaves the
            // page on its own.
            return true
        }
    }

    // Model

    private val viewModel: EntryModel by assistedViewModels {
        factory.create(entryKey, actionType, commentId, restartLoading)
    }

    // Adapter

    private val adapter = OsnovaListAdapter().apply {
        // Saved scroll state is held back until the adapter has items, so restoring onto an empty
        // list does not lose the position.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    // RecyclerView

    private var layoutManager: LinearLayoutManager? = null
    /**
     * 0 means the comments block has not been found yet. It is set once, in the scroll listener
     * below.
     */
    private var commentsStartPosition = 0
    private val host get() = binding!!.list
    /**
     * Raised for 150 ms after a programmatic scroll so the new-comments button may show before
     * commentsStartPosition is known.
     */
    private var scrollRequested = false
    private var isWebViewLoaded = false

    /**
     * Replaced in place on votersEvent and passed to the like row of the comment menu.
     */
    private val voters = mutableListOf<String>()

    // Konfetti

    private val konfettiColors by lazy {
        listOf(
            ContextCompat.getColor(requireContext(), R.color.konfetti_yellow),
            ContextCompat.getColor(requireContext(), R.color.konfetti_orange),
            ContextCompat.getColor(requireContext(), R.color.konfetti_pink),
            ContextCompat.getColor(requireContext(), R.color.konfetti_purple)
        )
    }
    private val konfettiView by lazy { KonfettiView(requireContext()) }

    override fun onPause() {
        super.onPause()

        getPlayableViewHolder()?.stopPlayback()
        viewModel.onPause()

        adapter.pause()

        viewModel.saveState()

        // Paired with subscribeWebSocket in onResume, so the entry and comment channels are joined
        // only while the screen is resumed.
        unsubscribeWebSocket()
    }

    override fun onResume() {
        super.onResume()

        // Runs 100 ms after resume to let the list lay out. If no playable holder sits at
        // currentPosition, the position is taken from the layout manager before playback starts.
        view?.postDelayed({
            if (getPlayableViewHolder() == null) {
                currentPosition = layoutManager?.j2() ?: 0
            }
            getPlayableViewHolder()?.startPlayback()
        }, 100)

        viewModel.onResume()

        adapter.resume()

        getBinding().toolbar.listener.refresh()

        subscribeWebSocket()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentEntryBinding.bind(view)

        layoutManager = CustomLinearLayoutManager(requireContext()).apply {
            M2(6)
            J1(true)
        }

        (requireActivity() as? Main)
            ?.bottomNavigationView
            ?.visibility = View.VISIBLE

        WCompatUtil.Builder(
            view,
            getBinding().root,
            getBinding().toolbar
        ).build()

        getBinding().toolbar.let {
            it.setOnClickListener {
                scrollToTop()
            }
            it.setOnLongClickListener { _ ->
                val article = viewModel.entry
                // Entries with no type or of type 3 fall back to the tap action instead of jumping
                // to comments.
                if (article?.type != null && article.type != 3) {
                    viewModel.performAction(EntryModel.Action.SCROLL_TO_COMMENTS.code)
                } else {
                    getBinding().toolbar.performClick()
                }
                return@setOnLongClickListener true
            }
            it.setNavigationIconClickListener {
                navigateBack()
            }
        }

        // Keeps the adult warning below the status bar
        getBinding().adultBody.doOnApplyWindowInsets { v, insets ->
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            val context = requireContext()
            // The margin comes from the system status_bar_height dimension. If that resource is
            // missing, the margin is 0.
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            params.topMargin = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
            v.layoutParams = params
            // The insets are returned unconsumed so other views still receive them.
            insets
        }

        getBinding().adultBackButton.setOnClickListener {
            navigateBack()
        }

        refreshOptionsMenu()

        adapter.setListItemsCallback(object : ListItemsCallback {
            override fun onCommentSwipe(commentId: Int, sign: Int, coordinates: Pair<Int, Int>) {
                viewModel.onCommentSwipe(commentId) { comment: CommentPOJO ->
                    commentVote(comment, sign, true, coordinates)
                }
            }
        })
        adapter.setChangeItemsCallback(object : ChangeItemsCallback {
            override fun onChange(action: Int) {
                // Action 15 reloads comments, while NONE and -1 are ignored. Every other code goes
                // to the model.
                if (action == 15) {
                    viewModel.refreshComments()
                } else if (action != EntryModel.Action.NONE.code && action != -1) {
                    viewModel.performAction(action)
                }
            }
        })

        host.adapter = adapter
        with(host) {
            // Animations are off by default. The items observer turns them on only for submissions
            // marked animated.
            itemAnimator = null
            this.layoutManager = this@EntryFragment.layoutManager
            setActivity(requireActivity())
            l(getBinding().toolbar.listener)
            l(PlaybackScrollListener())
            l(LastPositionScrollListener())
            l(newCommentsScrollListener)
            h(AppItemDecoration(requireContext()))
            h(EntryScreenItemsDecoration(requireContext()))
            j(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun b(view: View) {
                    (getBinding().list.W(view) as? PlayableViewHolder)?.stopPlayback()
                }

                override fun d(view: View) {}
            })
        }

        getBinding().adultContinueButton.setOnClickListener {
            if (auth.isAuthenticated) {
                viewModel.confirmAdult()
            } else {
                show(AuthFragment.newInstance(true))
            }
        }
        getBinding().adultRelaxButton.setOnClickListener {
            // The relax screen is offered only on API 24 and above. Older devices just go back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                show(RelaxFragment())
            } else {
                navigateBack()
            }
        }

        updateNewComments()

        observeModel(viewModel)

        // A model that already holds an entry has survived the view. Its state is restored instead
        // of loading again.
        if (viewModel.entry != null) {
            viewModel.restore()
        }
        viewModel.entryData.observe(viewLifecycleOwner) {
            bindEntry(it)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            when (it.first) {
                BaseViewModel.State.NORMAL -> {
                    getBinding().list.isVisible = true
                    getBinding().stateView.isVisible = false
                }

                BaseViewModel.State.ERROR -> {
                    getBinding().list.isInvisible = true
                    getBinding().stateView.isVisible = true
                    getBinding().commentsNewContainer.isInvisible = true
                    getBinding().bottomView.isVisible = false
                    getBinding().toolbar.setDivider(false)

                    val data = it.second
                    // Only Int payloads produce a message. A 404 hides the retry button and leaves
                    // the socket channels, since there is nothing to update. Other codes offer a
                    // retry.
                    if (data != null && data is Int) {
                        if (data == HttpURLConnection.HTTP_NOT_FOUND) {
                            getBinding().stateView.setErrorButtonVisibility(false)
                            getBinding().stateView.showError(
                                R.string.error_entry_not_found, null
                            )
                            unsubscribeWebSocket()
                        } else {
                            getBinding().stateView.showError(
                                R.string.error_loading_wrong
                            ) {
                                viewModel.retry()
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }

        viewModel.items.observe(viewLifecycleOwner) {
            getBinding().list.itemAnimator = if (it.isAnimated) {
                DefaultItemAnimator()
            } else {
                null
            }
            adapter.submit(it.items, it.diffResult, it.callback)
        }

        viewModel.openUrlEvent.observe(viewLifecycleOwner, EventObserver<String> {
            AppLinksActivity.open(requireContext(), it)
        })

        viewModel.linkEvent.observe(
            viewLifecycleOwner,
            EventObserver<Pair<String, OsnovaTextView.LinkType>> { (link, type) ->
                onLinkClick(link, type) { url: String ->
                    AppLinksActivity.open(requireContext(), url)
                }
            })

        viewModel.newCommentEvent.observe(viewLifecycleOwner, EventObserver<EntryPOJO> {
            show(
                CommentNewFragment.newInstance(
                    CommentNewFragment.Data(it.id, authorId = it.subsiteId)
                )
            )
        })

        viewModel.commentMenuEvent.observe(viewLifecycleOwner, EventObserver<CommentPOJO> {
            showCommentMenu(it)
        })

        viewModel.replyEvent.observe(viewLifecycleOwner, EventObserver<Int> { replyId ->
            val entry = viewModel.entry
            if (entry != null) {
                show(
                    CommentNewFragment.newInstance(
                        CommentNewFragment.Data(
                            entry.id,
                            replyTo = Pair(replyId, viewModel.entryId),
                            authorId = entry.subsiteId
                        )
                    )
                )
            }
        })

        viewModel.commentVoteEvent.observe(viewLifecycleOwner, EventObserver<Pair<CommentPOJO, Int>> {
            val coordinates = adapter.getItemCoordinates(getBinding().list, it.first.id)
            commentVote(it.first, it.second, false, coordinates)
        })

        viewModel.votersEvent.observe(viewLifecycleOwner, EventObserver<Pair<CommentPOJO, List<String>>> {
            voters.replaceWith(it.second)
            bottomSheet?.setItems(getMenuItems(it.first))
        })

        viewModel.notificationEvent.observe(
            viewLifecycleOwner,
            EventObserver<OsnovaActivity.InAppNotificationBundle> {
                val title = it.title
                showNotification(
                    title = if (title == null) {
                        null
                    } else if (title is Int) {
                        getString(title)
                    } else {
                        title.toString()
                    },
                    text = if (it.text is Int) getString(it.text as Int) else it.text.toString(),
                    type = it.type
                )
            })

        viewModel.donateEvent.observe(viewLifecycleOwner, EventObserver<Any> {
            if (auth.isMySubsite(viewModel.entry?.subsite?.id)) {
                context?.openLink(
                    "${viewModel.config.siteUrl}/u/me/donates",
                    LinkAction.CHROME_CUSTOM_TABS
                )
            } else {
                showKonfetti()
            }
        })

        viewModel.messengerEvent.observe(viewLifecycleOwner, EventObserver<Int> {
            show(MessengerChatFragment.newInstance(it.toString()))
        })

        viewModel.mediaEvent.observe(viewLifecycleOwner, EventObserver<MediaItem> {
            openMedia(it)
        })

        viewModel.plusEvent.observe(viewLifecycleOwner, EventObserver<Any> {
            // Nothing happens for non-Plus users on App Gallery builds.
            if (auth.isPlus || !viewModel.config.isAppGallery) {
                show(PlusFragment.newInstance())
            }
        })

        viewModel.highlightCommentEvent.observe(viewLifecycleOwner, EventObserver<Int> { position ->
            view.postDelayed(150L) {
                highlightComment(position)
            }
        })

        viewModel.scrollToPositionEvent.observe(viewLifecycleOwner, EventObserver<Int> { position ->
            if (position < adapter.itemCount) {
                scrollRequested = true
                getBinding().list.B1()
                layoutManager?.scrollToPositionWithOffset(position, 0)
                // The flag is cleared after the same 150 ms window used elsewhere.
                view.postDelayed(150L) {
                    scrollRequested = false
                }
            }
        })

        viewModel.smoothScrollEvent.observe(viewLifecycleOwner, EventObserver<Int> { position ->
            if (position < adapter.itemCount) {
                scrollRequested = true
                getBinding().list.B1()
                val manager = getBinding().list.layoutManager
                if (manager is LinearLayoutManager) {
                    val scroller: RecyclerView.SmoothScroller =
                        CustomLinearSmoothScroller(requireContext(), manager)
                    scroller.p(position)
                    manager.startSmoothScroll(scroller)
                }
                view.postDelayed(150L) {
                    scrollRequested = false
                }
            }
        })

        viewModel.shareEvent.observe(viewLifecycleOwner, EventObserver<Int> {
            ShareHelper.share(requireActivity(), "${viewModel.config.siteUrl}/$it")

            analytics.sendEvent("article_share")
        })

        viewModel.commentTextEvent.observe(viewLifecycleOwner, EventObserver<Pair<Int, String>> {
            viewModel.onCommentTextClick(it.first, it.second) { comment: CommentPOJO ->
                showCommentMenu(comment)
            }
        })

        viewModel.userBannedEvent.observe(viewLifecycleOwner, EventObserver<Int> {
            val forms = resources.getStringArray(R.array.days_plural)
            toastMessage(getString(R.string.message_user_banned, it.plural(forms)))
        })

        viewModel.openEvent.observe(viewLifecycleOwner, EventObserver<Any> {
            if (it is String) {
                AppLinksActivity.open(requireContext(), it)
            } else if (it is Int) {
                // A String payload opens as a link and an Int opens a subsite by id. Other types
                // are ignored.
                AppLinksActivity.openSubsite(requireContext(), it.toString())
            }
        })

        viewModel.openLinkEvent.observe(viewLifecycleOwner, EventObserver<String> {
            AppLinksActivity.open(requireContext(), it)
        })

        viewModel.copyEvent.observe(viewLifecycleOwner, EventObserver<String> {
            ShareHelper.copy(requireContext(), it)
        })

        viewModel.repostCreatedEvent.observe(viewLifecycleOwner, EventObserver<Any> {
            // An Int payload is passed through unchanged. Any other value is formatted into the
            // message.
            val text = if (it !is Int) getString(R.string.repost_subsite_created, it) else it
            showNotification(text = text, type = 1)
        })

        viewModel.repostRemovedEvent.observe(viewLifecycleOwner, EventObserver<Any> {
            val text = if (it !is Int) getString(R.string.repost_subsite_removed, it) else it
            showNotification(text = text, type = -1)
        })

        // Plus users get the settings screen. Others get the purchase screen, or the web page on
        // App Gallery builds.
        viewModel.plusSettingsEvent.observe(viewLifecycleOwner, EventObserver<Any> {
            if (auth.isPlus) {
                show(PreferencesPlusFragment())
            } else if (!viewModel.config.isAppGallery) {
                show(PlusFragment.newInstance())
            } else {
                context?.openLink(
                    "${viewModel.config.webUrl}/plus",
                    LinkAction.CHROME_CUSTOM_TABS
                )
            }
        })

        viewModel.adultConfirmedEvent.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (it) {
                getBinding().adultBody.isVisible = false
            }
        })

        launchAndRepeatWithViewLifecycle {
            launch {
                viewModel.newCommentsFlow.collect { (count, visible) ->
                    updateNewComments(count, visible)
                }
            }
            launch {
                viewModel.entryMenuFlow.collect { entry ->
                    showEntryMenu(entry)
                }
            }
        }

        webSocketIO.events.observe(viewLifecycleOwner) { event: WebSocketIO.LiveDataEvent ->
            onWebSocketEvent(event)
        }
    }

    // Listeners

    private fun setFragmentResultListener(requestKey: String, result: Bundle) {
        when (requestKey) {
            "comment_new_fragment_request_key" -> {
                // An edit reloads the entry only when the result carries a non-zero commentId. A
                // new comment is appended only when the parcel is present.
                if (result.getBoolean("isEdited")) {
                    if (result.getInt("commentId") != 0) {
                        viewModel.reload()
                    }
                } else {
                    val comment = result.getParcelable<CommentOld>("comment")
                    if (comment != null) {
                        viewModel.addComment(comment)
                    }
                }
            }

            else -> {
            }
        }
    }

    // Shows the adult content warning unless the user allowed it
    private fun updateArrow(show: Boolean) {
        // Only shows the overlay. It is hidden again only on adultConfirmedEvent.
        if (auth.subsite?.isAdultAllowed != true && show) {
            getBinding().adultBody.isVisible = true
        }
    }

    private fun bindEntry(entry: EntryPOJO) {
        // The seen count is read from the model and written into the entry before the bottom view
        // is bound, so its counter uses it.
        val seenCount = viewModel.commentsSeenCount

        updateArrow(entry.isAdult)

        getBinding().bottomView.setNewCommentsEnabled(true)
        entry.commentsSeenCount?.count = seenCount
        getBinding().bottomView.setEntry(entry, false)
        getBinding().bottomView.setDivider(true)
        // The bar shows only for entries with a known type outside 2, 3 and 4, and only in the
        // NORMAL state.
        getBinding().bottomView.isVisible =
            entry.type != null && !listOf(3, 2, 4).contains(entry.type) &&
                    viewModel.state.value?.first == BaseViewModel.State.NORMAL
        getBinding().bottomView.setListener(object : EntryBottomView.Listener {
            override fun onFavoriteClick(id: Int, favorite: Boolean) {
                viewModel.favoriteEntry(id, favorite)
            }

            override fun onVote(id: Int, sign: Int): Job {
                return viewModel.voteEntry(id, sign)
            }

            override fun onShareClick(id: Int) {
                ShareHelper.share(requireActivity(), "${viewModel.config.siteUrl}/$id")

                analytics.sendEvent("article_share")
            }

            override fun onNewCommentClick(isQuote: Boolean) {
                show(
                    CommentNewFragment.newInstance(
                        CommentNewFragment.Data(
                            entry.id,
                            isQuote = isQuote,
                            authorId = entry.subsiteId
                        )
                    )
                )
            }

            override fun onRepostClick(id: Int) {
                viewModel.repostEntry(id)
            }

            override fun onAuthRequired() {
                show(AuthFragment.newInstance(true))
            }

            override fun onCommentsClick(view: View, hasNew: Boolean) {
                if (hasNew) {
                    viewModel.openNewComments()
                } else {
                    viewModel.performAction(EntryModel.Action.SCROLL_TO_COMMENTS.code)
                }
            }
        })

        refreshOptionsMenu()
    }

    private fun refreshOptionsMenu() {
        // Without an entry the current menu is left untouched.
        val entry = viewModel.entry ?: return

        // Cleared first because this runs from onViewCreated and again on every bindEntry.
        getBinding().toolbar.clearMenu()

        // The listen item appears only when the entry has audio. It shows pause while playback is
        // playing or buffering.
        if (!entry.audioUrl.isNullOrEmpty()) {
            getBinding().toolbar.addMenuItem(
                3, DrawableHelper.getTintedDrawable(
                    requireContext(),
                    if (viewModel.audioPlayer.playbackState.value?.let {
                            it.state == PlaybackStateCompat.STATE_PLAYING || it.state == PlaybackStateCompat.STATE_BUFFERING
                        } == true) {
                        R.drawable.osnova_theme_ic_player_pause
                    } else {
                        R.drawable.osnova_theme_ic_player_headphones
                    },
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                ), R.string.listen_entry
            ) {
                viewModel.toggleListen()
            }
        }
        getBinding().toolbar.addMenuItem(
            2, DrawableHelper.getTintedDrawable(
                requireContext(),
                if (entry.isFavorited) R.drawable.osnova_theme_ic_nav_bookmark_filled else R.drawable.osnova_theme_ic_nav_bookmark,
                R.color.osnova_theme_skins_ButtonPrimaryDefault
            ),
            if (entry.isFavorited) R.string.favorite_remove else R.string.favorite_add
        ) {
            if (auth.isAuthenticated) {
                viewModel.favoriteEntry(entry.id, !entry.isFavorited)
            } else {
                show(AuthFragment.newInstance(true))
            }
        }
        getBinding().toolbar.addMenuItem(
            1, DrawableHelper.getTintedDrawable(
                requireContext(),
                R.drawable.osnova_theme_ic_nav_share,
                R.color.osnova_theme_skins_ButtonPrimaryDefault
            ), R.string.action_share
        ) {
            ShareHelper.share(requireActivity(), "${viewModel.config.siteUrl}/${entry.id}")

            analytics.sendEvent("article_share")
        }
    }

    // Animations

    private var currentPosition = Int.MIN_VALUE

    private fun getPlayableViewHolder(): PlayableViewHolder? {
        return scrollCalculator.getPlayableViewHolder(binding?.list, currentPosition)
    }

    private val scrollCalculator = ScrollCalculator()

    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            updateCurrentPosition(
                position = scrollCalculator.calculate(
                    ScrollEvent(
                        recyclerView,
                        layoutManager
                    )
                )
            )
        }

        private fun updateCurrentPosition(position: Int) {
            // Playback restarts only when the computed position changes. The old holder is stopped
            // before currentPosition moves, so two holders never play at once. The initial
            // Int.MIN_VALUE makes the first calculation always differ.
            if (position != currentPosition) {
                getPlayableViewHolder()?.stopPlayback()
                currentPosition = position
                getPlayableViewHolder()?.startPlayback()
            }
        }
    }

    private inner class LastPositionScrollListener : RecyclerView.OnScrollListener() {

        private var isDragging = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only an active drag counts as touched. Settling after a fling reports false.
            isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            updateLastPosition(isDragging)
        }

        private fun updateLastPosition(isTouched: Boolean) {
            val position = (host.layoutManager as LinearLayoutManager).l2()
            if (position > 0 && adapter.itemCount > position) {
                val item = adapter.items[position]
                // The bottom bar hides once the last visible item lies past the article body: the
                // shown bottom block, author card, promos, spacers or anything in the comments
                // section.
                var hide = item is EntryBottomListItem && item.isShown ||
                        item is AuthorAboutListItem ||
                        item is SpaceListItem ||
                        item is ViewsPromoListItem ||
                        item is CommentsAddListItem ||
                        item is CommentsStartListItem ||
                        item is CommentListItem ||
                        item is CommentsMoreListItem
                if (!hide) {
                    val lastEntryPosition = viewModel.lastEntryPosition
                    // It also hides when the article end is already above the last visible item.
                    // For example, lastEntryPosition 5 with position 9 hides it. Values below 2
                    // never count.
                    hide = lastEntryPosition in 2 until position
                }
                getBinding().bottomView.setHidden(hide, isTouched)
            }
        }
    }

    private val newCommentsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Visible comments are marked seen only when scrolling stops and there are new
            // comments to track.
            if (viewModel.newComments.isEmpty() && viewModel.newCommentsCount == 0 ||
                newState != RecyclerView.SCROLL_STATE_IDLE
            ) {
                return
            }
            markVisibleCommentsSeen()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layout = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layout.j2()
            val lastVisiblePosition = layout.l2()

            // Updating comments start position

            if (viewModel.entry?.type != 3 && lastVisiblePosition > 0 &&
                adapter.itemCount > lastVisiblePosition &&
                adapter.items[lastVisiblePosition] is CommentsStartListItem &&
                commentsStartPosition == 0
            ) {
                commentsStartPosition = lastVisiblePosition + 1
            }

            // Updating new comments button visibility

            val entryIsLoaded = firstVisiblePosition > 0 && adapter.itemCount > firstVisiblePosition &&
                    adapter.items[firstVisiblePosition] !is WebViewListItem
            // The button shows either during a programmatic scroll before the comments were found,
            // or when comments are loaded and the view has reached them.
            val showButton =
                scrollRequested && commentsStartPosition == 0 && entryIsLoaded ||
                        viewModel.isCommentsLoaded && commentsStartPosition != 0 &&
                        lastVisiblePosition >= commentsStartPosition && entryIsLoaded

            // For web-rendered entries the button also waits for the page-loaded flag.
            val visible = if (isNative == true) {
                showButton
            } else {
                showButton && isWebViewLoaded
            }
            getBinding().commentsNewContainer.isInvisible = !visible
        }
    }

    // Comments

    override fun scrollToTop(): Boolean {
        // Scrolls and resets the toolbar only when the view exists and the toolbar reports a
        // scrolled state. Otherwise it returns false.
        return if (binding != null && getBinding().toolbar.listener.isScrolled()) {
            getBinding().list.o1(0)
            getBinding().toolbar.listener.reset()
            true
        } else false
    }

    private fun subscribeWebSocket() {
        webSocketIO.subscribe(listOf(
            viewModel.entryChannel, viewModel.commentsChannel
        ))
    }

    private fun unsubscribeWebSocket() {
        webSocketIO.unsubscribe(listOf(
            viewModel.entryChannel, viewModel.commentsChannel
        ))
    }

    private fun onWebSocketEvent(event: WebSocketIO.LiveDataEvent) {
        // Unknown actions and missing payloads are ignored.
        when (event.action) {
            "ACTION_COMMENTS_CHANGED" -> {
                event.commentsPayload?.let { comments ->
                    viewModel.onCommentsChanged(comments)
                }
            }

            "ACTION_ENTRY_HITS" -> {
                event.entryHits?.let { hits ->
                    viewModel.updateHits(hits.entryId, hits.hits)
                }
            }
        }
    }

    private fun markVisibleCommentsSeen() {
        val manager = binding?.list?.layoutManager
        if (manager is LinearLayoutManager) {
            val first = manager.j2()
            val last = manager.l2()
            for (position in first..last) {
                // Stops at the first position outside the adapter, which covers an empty list and
                // negative positions.
                if (adapter.itemCount == 0 || position < 0 || position >= adapter.itemCount) {
                    return
                }
                val item = adapter.items[position]
                // Each new comment is reported once. Clearing its flag keeps later idle scrolls
                // from reporting it again, and the highlight runs only if its holder is bound.
                if (item is CommentListItem && item.isNew) {
                    viewModel.markCommentSeen(item.id.toInt())
                    item.data.setNew(false)
                    (binding?.list?.b0(position) as? CommentListItem.ViewHolder)?.startHighlightAnimation()
                }
            }
        }
    }

    /**
     * The defaults hide the container. This is how onViewCreated starts with it hidden.
     */
    private fun updateNewComments(newComments: Int = 0, putVisible: Boolean = false) {
        if (newComments > 0) {
            val manager = getBinding().list.layoutManager
            if (manager is LinearLayoutManager) {
                val first = manager.j2()
                val last = manager.l2()
                for (i in first until last) {
                    if (adapter.itemCount > 0 && i < adapter.itemCount && first < adapter.itemCount &&
                        last < adapter.itemCount &&
                        (adapter.items[i] is CommentsStartListItem || adapter.items[last] is CommentListItem)
                    ) {
                        // When the visible range reaches the comments, scrollRequested is raised
                        // so the button can appear.
                        scrollRequested = true
                        break
                    }
                }
            }
            val view = getBinding().commentsNewContainer
            view.setShown(true)
            view.setCounter(newComments, putVisible)
            view.setListener(object : NewCommentsLayout.Listener {
                override fun onNext() {
                    viewModel.nextNewComment()
                }

                override fun onClose() {
                    viewModel.dismissNewComments()
                }
            })
        } else {
            getBinding().commentsNewContainer.setShown(false)
        }
    }

    private fun highlightComment(position: Int) {
        val holder = getBinding().list.b0(position)
        if (holder is CommentListItem.ViewHolder) {
            holder.highlightComment()
        }
    }

    private fun showKonfetti(coordinates: Pair<Int, Int>? = null) {
        // Without coordinates the effect falls from a strip 50 px above the top edge, spanning
        // from 50 px left of the screen to 50 px past its right edge.
        if (coordinates == null) {
            val decorView = requireActivity().window.decorView as FrameLayout
            // konfettiView is one lazy instance. It is detached first because adding a view that
            // already has a parent throws.
            decorView.removeView(konfettiView)
            decorView.addView(
                konfettiView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            konfettiView.build()
                .addColors(konfettiColors)
                .setDirection(0.0, 359.0)
                .l(4f, 7f)
                .m(3000L)
                .addShapes(Shape.Square, Shape.Circle)
                .setPosition(-50f, decorView.width + 50f, -50f, -50f)
                .p(90, 3000L)
        } else {
            // A (0, 0) pair, as passed by the dislike action, means no burst is drawn.
            if (coordinates.first == 0 && coordinates.second == 0) {
                return
            }
            val decorView = requireActivity().window.decorView as FrameLayout
            decorView.removeView(konfettiView)
            decorView.addView(
                konfettiView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            konfettiView.build()
                .addColors(konfettiColors)
                .setDirection(0.0, 359.0)
                .l(1f, 8f)
                .i(true)
                .m(1000L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12))
                .j(decorView.x + decorView.width / 2, coordinates.second.toFloat())
                .d(100)
        }
    }

    private fun commentVote(comment: CommentPOJO, sign: Int, fromSwipe: Boolean, coordinates: Pair<Int, Int>) {
        // Deleted comments are rejected before the auth check, so a signed-out user gets the toast
        // rather than the login screen.
        if (comment.isDeleted == true) {
            toast(R.string.error_like_deleted_comment)
            return
        }
        if (!auth.isAuthenticated) {
            show(AuthFragment.newInstance(true))
            return
        }
        // Snapshot of the likes before the optimistic change, so the second callback below can put
        // them back. Missing fields default to 0 / false.
        val oldLikes = Likes(
            comment.likes?.summ ?: 0,
            comment.likes?.count ?: 0,
            comment.likes?.isLiked ?: 0,
            comment.likes?.isHidden ?: false
        )
        // A second vote with the same sign clears the vote, and any other sign replaces it. For
        // example, isLiked 1 with sign 1 gives 0, and isLiked -1 with sign 1 gives 1. summ and
        // count are carried over unchanged, and summ falls back to sign only when the comment has
        // no likes at all.
        val newLikes = Likes(
            comment.likes?.summ ?: sign,
            comment.likes?.count ?: 0,
            if (comment.likes?.isLiked != sign) sign else 0,
            comment.likes?.isHidden ?: false
        )
        // The new likes are applied before the request so the list and sheet reflect the vote at
        // once.
        comment.likes = CommentLikesMapper().convert(newLikes)
        // Only votes made from the comment menu rebuild the sheet items. Swipe votes leave the
        // sheet alone.
        if (!fromSwipe) {
            bottomSheet?.setItems(getMenuItems(comment))
        }
        viewModel.voteComment(
            comment.id, newLikes.isLiked, fromSwipe,
            {
                // Confetti only when the resulting state is a like, never when a vote is cleared
                // or set to a dislike.
                if (newLikes.isLiked == 1) {
                    showKonfetti(coordinates)
                }
            },
            {
                // The second callback restores the snapshot taken before the change and, for menu
                // votes, refreshes the sheet again.
                comment.likes = CommentLikesMapper().convert(oldLikes)
                if (!fromSwipe) {
                    bottomSheet?.setItems(getMenuItems(comment))
                }
            }
        )
    }

    private fun showModerationMenu(entry: EntryPOJO) {
        val canUnpublish = entry.etcControls?.unpublishEntry == true
        // Moderators cannot ban their own subsite.
        val canBan = !auth.isMySubsite(entry.authorId) && entry.etcControls?.banSubsite == true

        val menu = OsnovaBottomSheetDialogFragment()
        if (canUnpublish) {
            menu.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        titleRes = R.string.moderation_unpublish,
                        pressedCallback = {
                            showUnpublishDialog {
                                viewModel.unpublishEntry(entry.id)
                            }
                            menu.dismiss()
                        }
                    )
                )
            )
        }

        if (canBan) {
            menu.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        titleRes = R.string.moderation_ban_in_subsite,
                        pressedCallback = {
                            showBanDialog { days: Int, reason: String ->
                                viewModel.banSubsite(entry.authorId, entry.id, days, reason, "ban")
                            }
                            menu.dismiss()
                        }
                    )
                )
            )
        }

        menu.show(parentFragmentManager, "${menu.tag}${EntryFragment::class.java.canonicalName}")
    }

    private fun showEntryMenu(entry: EntryPOJO) {
        val isAuthenticated = auth.isAuthenticated
        // Copy link is not offered on TV devices.
        val canCopyLink = !device.isTv
        // Editing is offered only for type 6 entries that allow it and are authored by the current
        // subsite.
        val canEdit = entry.type == 6 && entry.canEdit && auth.subsite?.id == entry.authorId
        val canModerate = entry.etcControls?.unpublishEntry == true || entry.etcControls?.banSubsite == true
        val votesEnabled = viewModel.config.isEntryVotesEnabled

        // One sheet is reused for the entry and comment menus and cleared before each refill.
        // votersEvent also updates it.
        if (bottomSheet == null) {
            bottomSheet = OsnovaBottomSheetDialogFragment()
        } else {
            bottomSheet?.clearItems()
        }

        if (isAuthenticated && canModerate) {
            bottomSheet?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        titleRes = R.string.moderation,
                        pressedCallback = {
                            showModerationMenu(entry)
                            bottomSheet?.dismiss()
                        }
                    )
                )
            )
        }
        bottomSheet?.addItem(
            ActionTextListItem(
                ActionTextListItem.Data(
                    titleRes = R.string.action_share,
                    pressedCallback = {
                        ShareHelper.share(requireActivity(), "${viewModel.config.siteUrl}/${entry.id}")
                        analytics.sendEvent("article_share")
                        bottomSheet?.dismiss()
                    }
                )
            )
        )
        if (canCopyLink) {
            bottomSheet?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        titleRes = R.string.action_copy_link,
                        pressedCallback = {
                            ShareHelper.copy(requireContext(), "${viewModel.config.siteUrl}/${entry.id}")
                            bottomSheet?.dismiss()
                        }
                    )
                )
            )
        }
        if (isAuthenticated && canEdit) {
            bottomSheet?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        titleRes = R.string.action_edit,
                        pressedCallback = {
                            bottomSheet?.dismiss()
                            editEntry(viewModel.config, entry.type, entry.id)
                        }
                    )
                )
            )
        }
        if (isAuthenticated) {
            bottomSheet?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        titleRes = R.string.action_report,
                        pressedCallback = {
                            showReportEntryDialog { reason: Int ->
                                viewModel.reportEntry(entry.id, reason)
                            }
                            bottomSheet?.dismiss()
                        }
                    )
                )
            )
        }
        if (votesEnabled) {
            bottomSheet?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        titleRes = R.string.action_entry_votes,
                        pressedCallback = {
                            bottomSheet?.dismiss()
                            if (auth.isPlus) {
                                // The second argument is 0 for entry voters, while comment voters
                                // use 1.
                                show(VotersFragment.newInstance(entry.id, 0))
                            } else if (viewModel.config.isAppGallery) {
                                toast(R.string.plus_votes_error_app_gallery)
                            } else {
                                show(PlusFragment.newInstance(getString(R.string.title_voters_list)))
                            }
                        }
                    )
                )
            )
        }

        bottomSheet?.show(
            parentFragmentManager, "${bottomSheet?.tag}${EntryFragment::class.java.canonicalName}"
        )
    }

    private fun getMenuItems(comment: CommentPOJO): List<OsnovaListItem> {
        // Returns no items once the view or activity is gone, since every item needs a context.
        if (binding == null || activity == null || context == null) {
            return emptyList()
        }
        val menu = mutableListOf<OsnovaListItem>()
        val isVerifiedUser = auth.isAuthenticated
        val isOwner = comment.authorId == auth.subsite?.id // Subsite or user id

        if (!isOwner) {
            menu += ActionTextListItem(
                ActionTextListItem.Data(
                    avatarUrl = LeonardoOsnova.getUrl(comment.author?.avatarUrl, 310),
                    text = comment.author?.name,
                    pressedCallback = {
                        comment.authorId?.let {
                            AppLinksActivity.openSubsite(requireContext(), it.toString())
                        }
                        bottomSheet?.dismiss()
                    }
                )
            )
        }
        val canBan = comment.etcControls?.etcControlsBanSubsite == true
        val canRemove = comment.etcControls?.etcControlsRemove == true
        val canRemoveThread = comment.etcControls?.etcControlsRemoveThread == true
        if (isVerifiedUser && (canBan || canRemove || canRemoveThread)) {
            menu += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_comment_moderation,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = R.string.moderation,
                    pressedCallback = {
                        showCommentModerationDialog(comment)

                        analytics.sendEvent("comment_menu_moderation")

                        bottomSheet?.dismiss()
                    }
                )
            )
        }
        if (isVerifiedUser && !isOwner) {
            menu += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_flag,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = R.string.action_report,
                    pressedCallback = {
                        showReportCommentDialog(comment.id)

                        analytics.sendEvent("comment_menu_report")

                        bottomSheet?.dismiss()
                    }
                )
            )
        }
        if (!comment.text.isNullOrEmpty()) {
            menu += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_copy,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = R.string.action_copy_text,
                    pressedCallback = {
                        val view = View.inflate(requireContext(), R.layout.dialog_comment_copy, null)
                        val avatar = view.findViewById<ShapeableImageView>(R.id.avatar)
                        val avatarUrl = LeonardoOsnova.getUrl(comment.author?.avatarUrl, 108)
                        Picasso.get().load(
                            if (avatarUrl.isNullOrEmpty()) "http://null" else avatarUrl
                        ).resize(
                            24.dp(requireContext()), 24.dp(requireContext())
                        ).centerCrop().placeholder(
                            R.drawable.osnova_common_circle_placeholder
                        ).error(R.drawable.osnova_common_circle_placeholder).into(avatar)
                        view.findViewById<MaterialTextView>(R.id.name).text = comment.author?.name
                        view.findViewById<MaterialTextView>(R.id.text).apply {
                            text = MarkdownTextParser.getInstance(requireContext())
                                .parse(comment.text.toString())
                                .build()
                            // The text can take focus for selection without raising the keyboard.
                            showSoftInputOnFocus = false
                            requestFocus()
                        }
                        MaterialAlertDialogBuilder(requireContext(), R.style.osnova_theme_MaterialDialog).apply {
                            setView(view)
                            o()
                        }

                        analytics.sendEvent("comment_menu_selection")

                        bottomSheet?.dismiss()
                    }
                )
            )
        }
        // The branch-start item is only for replies, where replyTo is greater than 0.
        if ((comment.replyTo ?: 0) > 0) {
            menu += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_up,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = R.string.branch_start,
                    pressedCallback = {
                        viewModel.scrollToParentComment(comment.id)

                        analytics.sendEvent("comment_menu_parent")

                        bottomSheet?.dismiss()
                    }
                )
            )
        }
        menu += ActionTextListItem(
            ActionTextListItem.Data(
                icon = DrawableHelper.getTintedDrawable(
                    requireContext(),
                    R.drawable.osnova_theme_ic_nav_share,
                    R.color.osnova_theme_skins_Icon
                ),
                titleRes = R.string.action_share,
                pressedCallback = {
                    ShareHelper.shareText(
                        requireContext(),
                        "${viewModel.config.siteUrl}/${comment.entryId}?comment=${comment.id}"
                    )

                    analytics.sendEvent("comment_menu_share")

                    bottomSheet?.dismiss()
                }
            )
        )
        menu += ActionTextListItem(
            ActionTextListItem.Data(
                icon = DrawableHelper.getTintedDrawable(
                    requireContext(),
                    when (comment.isFavorited == true) {
                        true -> R.drawable.osnova_theme_ic_bookmark_filled
                        false -> R.drawable.osnova_theme_ic_bookmark
                    },
                    when (comment.isFavorited == true) {
                        true -> R.color.osnova_theme_skins_ButtonPrimaryNegative
                        false -> R.color.osnova_theme_skins_Icon
                    }
                ),
                text = getString(
                    when (comment.isFavorited == true) {
                        true -> R.string.favorite_remove
                        false -> R.string.favorite_add
                    }
                ),
                color = when (comment.isFavorited == true) {
                    true -> R.color.osnova_theme_skins_ButtonPrimaryNegative
                    false -> R.color.osnova_theme_skins_TextPrimaryDefault
                },
                pressedCallback = {
                    if (auth.isAuthenticated) {
                        viewModel.favoriteComment(comment.id, comment.isFavorited != true)
                    } else {
                        show(AuthFragment.newInstance(true))
                    }

                    bottomSheet?.dismiss()
                }
            )
        )
        // Only an explicit false counts as not removed. A null value hides reply, edit and likes.
        if (comment.isRemoved == false) {
            menu += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_reply,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = R.string.action_reply,
                    pressedCallback = {
                        if (auth.isAuthenticated) {
                            val entry = viewModel.entry
                            if (entry != null) {
                                show(
                                    CommentNewFragment.newInstance(
                                        CommentNewFragment.Data(
                                            entry.id,
                                            replyTo = Pair(comment.id, viewModel.entryId),
                                            authorId = entry.subsiteId
                                        )
                                    )
                                )

                                analytics.sendEvent("comment_menu_reply")
                            }
                        } else {
                            show(AuthFragment.newInstance(true))
                        }

                        bottomSheet?.dismiss()
                    }
                )
            )
        }

        // Dates in seconds are converted to milliseconds
        val dateOfCreation = (comment.date ?: 0L).run {
            // Dates in seconds are scaled to milliseconds by comparing digit counts with the
            // current time. A 10-digit value is shorter than the 13-digit current millis, so it is
            // multiplied by 1000, and a 13-digit value is kept as is. Zero means unknown and stays
            // zero.
            if (this == 0L) {
                0L
            } else if (this.toString().length < System.currentTimeMillis().toString().length) {
                this * 1000L
            } else {
                this
            }
        }
        // Editing is unavailable when the date is unknown or when more than commentEditTimeout
        // milliseconds have passed since creation. The timeout is compared against milliseconds,
        // which is why the scaling above must happen first.
        val isEditingUnavailable = dateOfCreation == 0L ||
                (System.currentTimeMillis() - dateOfCreation) > viewModel.config.commentEditTimeout

        // Editing requires a signed-in owner, a comment still inside the edit window, and not
        // removed.
        if (isVerifiedUser && isOwner && !isEditingUnavailable && comment.isRemoved == false) {
            menu += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_edit,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = R.string.action_edit,
                    pressedCallback = {
                        val entry = viewModel.entry
                        if (entry != null) {
                            show(
                                CommentNewFragment.newInstance(
                                    CommentNewFragment.Data(
                                        entry.id,
                                        editComment = Pair(comment.id, viewModel.entryId),
                                        authorId = entry.subsiteId
                                    )
                                )
                            )

                            analytics.sendEvent("comment_menu_edit")
                        }

                        bottomSheet?.dismiss()
                    }
                )
            )
        }
        menu += SpaceListItem(
            SpaceListItem.Data(
                spaceId = R.dimen.app_margin_half
            )
        )
        if (comment.isRemoved == false) {
            menu += DividerListItem()
            menu += ActionLikeListItem(
                ActionLikeListItem.Data(
                    commentId = comment.id,
                    likes = comment.likes,
                    voters = voters
                )
            ).apply {
                setListener(object : ActionLikeListItem.Listener {
                    override fun onLike() {
                        val coordinates = adapter.getItemCoordinates(getBinding().list, comment.id)
                        commentVote(comment, 1, false, coordinates)

                        bottomSheet?.dismiss()
                    }

                    override fun onVotersClick(id: Int) {
                        bottomSheet?.dismiss()

                        show(VotersFragment.newInstance(id, 1))
                    }

                    override fun onDislike() {
                        // The dislike passes (0, 0), so no confetti position is needed.
                        commentVote(comment, -1, false, Pair(0, 0))

                        bottomSheet?.dismiss()
                    }
                })
            }
        }
        return menu
    }

    private fun showCommentMenu(comment: CommentPOJO) {
        if (bottomSheet == null) {
            bottomSheet = OsnovaBottomSheetDialogFragment(bottomOffset = 0f)
        } else {
            bottomSheet?.clearItems()
        }
        // The comment is selected in the model before its items are built.
        viewModel.selectComment(comment)
        bottomSheet?.setItems(getMenuItems(comment))
        bottomSheet?.show(
            parentFragmentManager, "${bottomSheet?.tag}${EntryFragment::class.java.canonicalName}"
        )
    }

    private fun showCommentModerationDialog(comment: CommentPOJO) {
        val menu = OsnovaBottomSheetDialogFragment()
        val menuItems = mutableListOf<OsnovaListItem>()
        val isOwner = comment.authorId == auth.subsite?.id // Subsite or user id
        val canPin = comment.etcControls?.etcControlsPinComment == true
        if (canPin) {
            menuItems += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_comment_pin,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = if (comment.isPinned == true) R.string.moderation_comment_unpin
                    else R.string.moderation_comment_pin,
                    pressedCallback = {
                        viewModel.pinComment(comment.id, !(comment.isPinned ?: false))

                        menu.dismiss()
                    }
                )
            )
        }
        val canBan = comment.etcControls?.etcControlsBanSubsite == true
        if (canBan && !isOwner) {
            menuItems += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_comment_ban,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = R.string.moderation_ban_in_subsite,
                    pressedCallback = {
                        val view = View.inflate(context, R.layout.dialog_ban, null)
                        val banPeriodField: AppCompatEditText = view.findViewById(R.id.daysCount)
                        val banReasonField: AppCompatEditText = view.findViewById(R.id.reason)
                        banPeriodField.filters = arrayOf(InputFilterMinMax(1, 10000))

                        MaterialAlertDialogBuilder(requireContext(), R.style.osnova_theme_MaterialDialog).apply {
                            H(R.string.moderation_ban_in_subsite)
                            setView(view)
                            setNegativeButton(R.string.action_cancel, null)
                            setPositiveButton(R.string.action_ban) { dialog, _ ->
                                var period = 0
                                try {
                                    // An empty or non-numeric field leaves period at 0, so no ban
                                    // is sent.
                                    period = banPeriodField.text.toString().toInt()
                                } catch (ignore: Exception) {
                                }
                                val reason = banReasonField.text.toString()
                                val ownerId = comment.authorId ?: 0

                                // All three values must be positive or non-empty before the ban is
                                // sent.
                                if (period > 0 && reason.isNotEmpty() && ownerId > 0) {
                                    viewModel.banSubsite(ownerId, comment.entry?.id ?: 0, period, reason, "ban")
                                    dialog.dismiss()
                                }
                            }
                            o()
                        }

                        menu.dismiss()
                    }
                )
            )
        }
        if (comment.etcControls?.etcControlsRemove == true) {
            menuItems += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_comment_delete,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = R.string.moderation_delete_comment,
                    pressedCallback = {
                        viewModel.deleteComment(comment.id, false)

                        menu.dismiss()
                    }
                )
            )
        }
        val canRemoveThread = comment.etcControls?.etcControlsRemoveThread == true
        if (canRemoveThread && comment.hasReplies == true) {
            menuItems += ActionTextListItem(
                ActionTextListItem.Data(
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_comment_tree_delete,
                        R.color.osnova_theme_skins_Icon
                    ),
                    titleRes = R.string.moderation_delete_comments_branch,
                    pressedCallback = {
                        viewModel.deleteComment(comment.id, true)

                        menu.dismiss()
                    }
                )
            )
        }
        menu.setItems(menuItems)
        menu.show(parentFragmentManager, "${menu.tag}${EntryFragment::class.java.canonicalName}")
    }

    // Comment reporting

    private fun showReportCommentDialog(commentId: Int) {
        MaterialAlertDialogBuilder(requireContext(), R.style.osnova_theme_MaterialDialog).apply {
            H(R.string.action_report)
            setNegativeButton(R.string.action_cancel, null)
            w(R.array.report_names) { dialog, which ->
                resources.getIntArray(R.array.report_values).getOrNull(which)?.let {
                    viewModel.reportComment(commentId, it)
                }
                dialog.dismiss()
            }
        }.o()
    }

    companion object {
        fun newInstance(
            key: EntryKey,
            isNative: Boolean?,
            action: Int? = EntryModel.Action.NONE.ordinal,
            commentId: Int? = null,
            restartLoading: Boolean = false
        ) = EntryFragment().apply {
            // The keys match the names of the argument properties above.
            arguments = bundleOf(
                "entryKey" to key,
                "isNative" to isNative,
                "actionType" to action,
                "commentId" to commentId,
                "restartLoading" to restartLoading
            )
        }
    }

}
