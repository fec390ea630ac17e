package ru.galnelio.osnova.mvvm.fragment

import android.content.Context
import ru.galnelio.osnova.view.fragment.BaseFragment
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.coroutines.AppDispatchers
import ru.galnelio.osnova.databinding.FragmentChatBinding
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.argumentDelegate
import ru.galnelio.osnova.ktx.assistedViewModels
import ru.galnelio.osnova.ktx.getColorAttr
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.repeatOnViewLifecycle
import ru.galnelio.osnova.mvvm.model.MessengerChatModel
import ru.galnelio.osnova.util.ConnectionStateMonitor
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.view.listitem.ChatDateListItem
import ru.galnelio.osnova.view.listitem.ChatMessageListItem
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint(BaseFragment::class)
class MessengerChatFragment : Hilt_MessengerChatFragment(R.layout.fragment_chat) {

    @Inject
    lateinit var viewModelFactory: MessengerChatModel.Factory
    private val viewModel: MessengerChatModel by assistedViewModels {
        viewModelFactory.create(channelId, messageText)
    }

    @Inject lateinit var webSocketIO: WebSocketIO
    @Inject lateinit var dispatchers: AppDispatchers

    private val channelId: String by argumentDelegate()
    private val messageText: String? by argumentDelegate()
    private val messageImageContentUri: Uri? by argumentDelegate()

    /**
     * Null outside onViewCreated..onDestroyView; every binding!! relies on being inside that span.
     */
    private var binding: FragmentChatBinding? = null
    private var actionReadRunnable: ActionReadRunnable? = null
    private var connectionState: LiveData<Boolean>? = null

    lateinit var dialogs: Dialogs
        private set
    private var layoutManager: CustomLinearLayoutManager? = null
    private var cameraImageUri = Uri.EMPTY

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment is created.
     */
    val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> uri?.let(viewModel::attachImage) }

    /**
     * The callback reads cameraImageUri when the result arrives, so it must still hold the uri
     * that was passed to launch.
     */
    val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSaved -> if (isSaved) viewModel.attachImage(cameraImageUri) }

    /**
     * Camera launches only if every permission was granted. An empty result map also passes, since
     * all() on an empty collection is true.
     */
    val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> if (result.values.all { it }) takePictureLauncher.launch(cameraImageUri) }

    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> if (result.values.all { it }) pickMediaLauncher.launch(PickVisualMediaRequest()) }

    private val floatingDateScrollListener = object : RecyclerView.OnScrollListener() {

        val handler = Handler(Looper.getMainLooper())
        val hideAction = Runnable {
            binding?.dateCard?.alpha = 0.0f
        }
        private var lastTime = -1L

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // If no valid position comes back, lastTime keeps the previous value. A message
            // without dtCreated sets -1, which hides the card.
            val position = (view.layoutManager as LinearLayoutManager?)?.V0()
            if (position != null && position >= 0) {
                val item = adapter.items[position]
                if (item is ChatMessageListItem) lastTime = item.data.message?.dtCreated ?: -1L
                else if (item is ChatDateListItem) lastTime = item.data.created
            }

            // Horizontal-only and zero-distance onScrolled calls, which RecyclerView makes after
            // layout, leave the card as it is.
            if (dy != 0) {
                val date = if (lastTime > 0) DateHelper(requireContext()).formatDate(lastTime) else null
                val isEmpty = date?.isEmpty() ?: true

                // Each scroll step restarts the timer, so the card hides 1200 ms after the last
                // movement.
                handler.removeCallbacks(hideAction)
                if (!isEmpty) {
                    binding!!.dateText.text = date
                    binding!!.dateCard.isVisible = true
                    binding!!.dateCard.alpha = 0.95f
                    handler.postDelayed(hideAction, 1200L)
                } else {
                    binding!!.dateCard.alpha = 0.00f
                }
            }
        }

    }

    private val adapter by lazy { ListAdapter() }

    private val scrollCalculator = ScrollCalculator()
    /**
     * Int.MIN_VALUE means nothing is playing, so the first computed position always differs and
     * starts playback.
     */
    private var playingPosition: Int = Int.MIN_VALUE

    /**
     * Looked up on every access and uses binding!!, so read it only while the view exists.
     */
    private val playingViewHolder: PlayableViewHolder?
        get() = scrollCalculator.findPlayableViewHolder(playingPosition, binding!!.recycler)

    fun resetChat() {
        // 0 also resets the scroll button count, which observes this LiveData. Messages are
        // cleared before refresh so it starts from an empty list.
        viewModel.channelIdLiveData.value = 0
        viewModel.messages.clear()
        viewModel.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dialogs = Dialogs(requireActivity())
        // Created once and reused by later instances of this fragment.
        if (ConnectionStateMonitor.instance == null) {
            ConnectionStateMonitor.instance = ConnectionStateMonitor(context)
        }
        // Observers are notified only when the connection state actually changes.
        connectionState = (ConnectionStateMonitor.instance as ConnectionStateMonitor)
            .distinctUntilChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Drop queued callbacks so no mark-read or hide runs after the view is gone.
        actionReadRunnable?.run {
            handler.removeCallbacks(readTask)
        }
        floatingDateScrollListener.handler.removeCallbacks(floatingDateScrollListener.hideAction)
        adapter.release()
    }

    override fun onPause() {
        super.onPause()
        playingViewHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // Posted so enableEvents runs on a later main-thread message, after onResume has returned.
        view?.post { viewModel.enableEvents() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback({ viewModel.disableNeedLoadMessages() })
        binding = FragmentChatBinding.bind(view)
        binding!!.apply {

            // With reverse layout, position 0 is drawn at the bottom, so scrolling to 0 goes to
            // the bottom end.
            layoutManager = CustomLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true).apply {
                initialPrefetchItemCount = 6
                requestLayout()
            }

            WCompatUtil.Builder(view, root, toolbar).apply {
                consumeInsets = true
                onInsetsChanged = { binding?.messageEnter?.requestLayout() }
            }.build()

            (requireActivity() as? Main)?.navigationView?.visibility = View.GONE

            messageText?.let(messageEnter::setText)

            messageImageContentUri?.let(viewModel::attachImage)

            toolbar.setListener { viewModel.onToolbarAction(it) }
            messageEnter.setListener { viewModel.onMessageEnterAction(it) }

            recycler.adapter = adapter

            recycler.run {
                itemAnimator = null
                layoutManager = this@MessengerChatFragment.layoutManager
                setActivity(requireActivity())
                addOnScrollListener(PlaybackScrollListener())
                addItemDecoration(AppItemDecoration(requireContext()))
                addOnScrollListener(floatingDateScrollListener)
                addOnScrollListener(object : LoadMoreScrollListener(
                    this@MessengerChatFragment.layoutManager!!,
                    this@MessengerChatFragment.adapter
                ) {
                    override fun onLoadMore() {
                        viewModel.fetchMoreBy()
                    }
                })
                addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {

                    // Also asks for the next page when a child detaches and V0() has reached the
                    // last index; with 20 items, that means 19 or more.
                    override fun onChildViewDetachedFromWindow(view: View) {
                        if (!viewModel.isLastPage &&
                            this@MessengerChatFragment.layoutManager!!.V0() >=
                            this@MessengerChatFragment.adapter.items.size - 1
                        ) {
                            viewModel.fetchMoreBy()
                        }
                    }

                    override fun onChildViewAttachedToWindow(view: View) = Unit

                })
            }

            scrollButton.apply {
                setIcon(R.drawable.ic_button_scroll_down)
                recycler.addOnScrollListener(scrollListener)
                setOnClickListener {
                    binding!!.recycler.smoothScrollToPosition(0)
                    binding!!.messageEnter.clearSelection()
                }
            }

            actionReadRunnable = ActionReadRunnable {
                viewModel.invokeMarkRead(it)
            }
            recycler.addOnScrollListener(actionReadRunnable!!.actionReadScrollListener)

            observeViewModel(viewModel)
            repeatOnViewLifecycle {
                viewModel.enterState.collect { binding?.messageEnter?.setState(it) }
            }
            viewModel.viewState.observe(viewLifecycleOwner) { binding?.stateView?.setState(it) }
            viewModel.listItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
            viewModel.loadState.observe(viewLifecycleOwner) { adapter.setLoadState(it) }
            // Observed only to keep the source active while the view exists.
            viewModel.networkState.observe(viewLifecycleOwner) { }
            viewModel.channelIdLiveData.observe(viewLifecycleOwner) { binding?.scrollButton?.setCount(it) }

            viewModel.chat.observe(viewLifecycleOwner) {
                binding!!.toolbar.updateChat(it, requireContext().theme)
            }
            repeatOnViewLifecycle {
                viewModel.toolbarState.collect { binding?.toolbar?.setState(it) }
            }

            // The empty observer keeps this LiveData active for the view's lifetime; LiveData is
            // inactive with no observers.
            connectionState?.observe(viewLifecycleOwner) { }

            adapter.listener = { viewModel.onMessageAction(it) }
            adapter.changeCallback = { resetChat() }

            setupSnackbarDelegate(viewModel, root, anchorView = root.findViewById(R.id.sheet))
            setupScreenTimeSpentDelegate(viewModel, ScreenKey.Messenger)
        }
    }

    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val event = ScrollEvent(recyclerView, layoutManager)
            if (recyclerView.isResumed.booleanOrFalse()) {
                val position = scrollCalculator.computeScrollPosition(event)
                // Stop before changing playingPosition, because playingViewHolder is looked up
                // from it; in the other order the new holder would be stopped instead of the old
                // one.
                if (position != playingPosition) {
                    playingViewHolder?.stopPlayback()

                    playingPosition = position
                    playingViewHolder?.startPlayback()
                }
            }
        }

    }

    class Dialogs(val activity: FragmentActivity) {

        /**
         * true gives the delete wording, false the block wording. Cancel only dismisses.
         */
        fun showConfirmDialog(isCancelable: Boolean, callback: SimpleCallback) {
            MaterialAlertDialogBuilder(activity, R.style.AppTheme_Dialog_Alert)
                .setTitle(if (isCancelable) R.string.deleting else R.string.blocking)
                .setMessage(if (isCancelable) R.string.phrase_delete_message else R.string.phrase_block_user)
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .setPositiveButton(R.string.ok) { _, _ -> callback.onConfirm() }
                .create()
                .apply {
                    // Button colors are set on show because getButton returns null until the
                    // dialog is shown.
                    setOnShowListener {
                        getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(activity.getColorAttr(R.attr.appColorTextSecondary))

                        getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(activity.getColorAttr(R.attr.appColorAccent))
                    }
                    show()
                }
        }

        interface SimpleCallback {
            fun onConfirm()
        }

    }

    private class ActionReadRunnable(private val onRead: (Long) -> Unit) {
        /**
         * Stays 0 until the list first goes idle after a scroll.
         */
        var lastReadTime = 0L

        val actionReadScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll-state change cancels a pending read, and only the idle state posts a
                // new one, so at most one read is queued and it fires only once scrolling stops.
                handler.removeCallbacks(readTask)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastReadTime = System.currentTimeMillis()
                    handler.post(readTask)
                }
            }
        }
        /**
         * Bound to the looper of the thread that builds this object, which is the main thread here
         * (onViewCreated). The listener above uses it only inside callbacks, which run after
         * construction, so it is set by then.
         */
        val handler = Handler()
        /**
         * Reads lastReadTime when it runs, not when posted. The value is the time scrolling last
         * went idle.
         */
        val readTask = Runnable { onRead(lastReadTime) }
    }

}
