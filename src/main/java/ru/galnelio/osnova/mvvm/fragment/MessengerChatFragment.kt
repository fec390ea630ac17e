/*
 * Shows one messenger chat as a reversed RecyclerView fed by the model's list items, with the
 * toolbar, input field and state view bound to the model's LiveData and flows. Scroll listeners
 * switch video playback, show a floating date card that fades after scrolling stops, request older
 * pages near the top, and mark messages read once scrolling goes idle. The binding and layout
 * manager exist only between onViewCreated and onDestroyView, where pending handler callbacks are
 * removed before they are cleared. Reply, leave and removal requests arrive from the model through
 * startActionFlow and become UI in onStartAction.
 */
package ru.galnelio.osnova.mvvm.fragment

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.coroutines.AppDispatchers
import ru.galnelio.osnova.databinding.FragmentChatBinding
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.ktx.showMessage
import ru.galnelio.osnova.mvvm.model.MessengerChatModel
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.listitem.ChatDateListItem
import ru.galnelio.osnova.view.listitem.ChatMessageListItem
import ru.galnelio.osnova.view.widget.messages.MessageEnterView
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

/**
 * One messenger chat (the "channelId" argument; "messageText" / "messageImageContentUri" prefill
 * the input). Messages come newest first in a reversed list.
 */
@Suppress("LateinitUsage")
@AndroidEntryPoint(BaseFragment::class)
class MessengerChatFragment : Hilt_MessengerChatFragment(R.layout.fragment_chat) {

    /**
     * Builds the model for this chat's channelId; the viewModels factory below is its only user.
     */
    @Inject lateinit var messengerChatModelFactory: MessengerChatModel.Factory

    @Inject lateinit var webSocketIO: WebSocketIO

    @Inject lateinit var appDispatchers: AppDispatchers

    /**
     * requireArguments throws when the fragment has no arguments bundle; a missing key falls back
     * to an empty id.
     */
    private val channelId: String get() = requireArguments().getString("channelId").orEmpty()
    /**
     * Read again on every onViewCreated, so a recreated view gets the same prefilled text.
     */
    private val messageText: String? get() = arguments?.getString("messageText")
    /**
     * The untyped getParcelable overload is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private val messageImageContentUri: Uri? get() = arguments?.getParcelable("messageImageContentUri")

    /**
     * The factory runs only when no model exists yet in this fragment's store, so channelId is
     * read once per model. The cast is unchecked because the factory ignores modelClass and always
     * returns a MessengerChatModel.
     */
    val viewModel: MessengerChatModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                messengerChatModelFactory.create(channelId) as T
        }
    }

    /**
     * Null outside onViewCreated..onDestroyView.
     */
    var binding: FragmentChatBinding? = null

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialogs: Dialogs
        private set

    /**
     * Cleared in onDestroyView; the load-more listener returns early while it is null.
     */
    var layoutManager: CustomLinearLayoutManager? = null

    /**
     * Lives as long as the fragment, not the view: onDestroyView detaches it from the recycler and
     * releases it.
     */
    val adapter by lazy { ListAdapter() }

    /**
     * Created anew for each view; onDestroyView cancels its pending read.
     */
    private var actionReadRunnable: ActionReadRunnable? = null

    /**
     * registerForActivityResult must run before the fragment is created, hence a property.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> uri?.let(viewModel::onMediaSelected) }

    /**
     * A fragment field, so its handler and hideAction outlive a view and are cancelled in
     * onDestroyView.
     */
    private val floatingDateScrollListener = object : RecyclerView.OnScrollListener() {
        val handler = Handler(Looper.getMainLooper())
        // Only zeroes alpha; the card stays visible in layout terms.
        val hideAction = Runnable { binding?.dateCard?.alpha = 0.0f }
        private var lastTime = -1L

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // Without a valid position lastTime keeps the previous value; a message without a
            // creation time sets -1, which hides the card.
            val position = (view.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
            // findLastVisibleItemPosition gives -1 on an empty list, and the size check guards
            // against a list replaced since the last layout. In the reversed layout the last
            // visible position is the topmost message on screen, e.g. with items 0..19 and
            // position 12 on top, the card shows item 12's date.
            if (position != null && position >= 0 && position < adapter.items.size) {
                when (val item = adapter.items[position]) {
                    is ChatMessageListItem -> lastTime = item.data.message?.dtCreated ?: -1L
                    is ChatDateListItem -> lastTime = item.data.time
                }
            }

            // Calls without vertical movement (after layout) leave the card as it is.
            if (dy != 0) {
                // lastTime of 0 or -1 yields no date, which hides the card in the else branch.
                val date = if (lastTime > 0) DateHelper(requireContext()).formatDate(lastTime) else null
                // Each scroll step restarts the timer: the card hides 1200 ms after the last
                // movement.
                handler.removeCallbacks(hideAction)
                // Scroll events after onDestroyView find no binding and stop here.
                val binding = binding ?: return
                if (!date.isNullOrEmpty()) {
                    binding.dateText.text = date
                    binding.dateCard.isVisible = true
                    binding.dateCard.alpha = 0.95f
                    // Scrolls at 0 ms and 300 ms leave a single hide at 1500 ms.
                    handler.postDelayed(hideAction, 1200L)
                } else {
                    binding.dateCard.alpha = 0.0f
                }
            }
        }
    }

    // Asks for older messages when the list nears its end (the top of the reversed list).
    private val loadMoreScrollListener = object : RecyclerView.OnScrollListener() {
        // Runs on every scroll event, including layout passes with dy 0, so canLoadPage is called
        // repeatedly with the same size until the list grows.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = layoutManager ?: return
            // With 40 items, last visible position 35 reaches 40 - 5 = 35 and asks for a page. On
            // an empty list the threshold is -5, so even position -1 passes and canLoadPage(0) is
            // called.
            if (manager.findLastVisibleItemPosition() >= adapter.items.size - LOAD_MORE_THRESHOLD) {
                viewModel.canLoadPage(adapter.items.size)
            }
        }
    }

    /**
     * Picks the adapter position whose holder should play, from the current scroll state.
     */
    private val scrollCalculator = ScrollCalculator()

    /**
     * Int.MIN_VALUE means nothing is playing, so the first computed position starts playback.
     */
    private var playingPosition: Int = Int.MIN_VALUE

    /**
     * Looked up again on each access from playingPosition and the current recycler; null when the
     * view is gone or no playable holder sits there.
     */
    private val playingViewHolder: PlayableViewHolder?
        get() = scrollCalculator.findPlayableViewHolder(playingPosition, binding?.recycler)

    /**
     * Ends the selection of messages and loads the chat again from the newest messages.
     */
    fun resetChat() {
        // The model state is reset before the list is cleared, and the refresh then runs on an
        // empty message list.
        if (viewModel.isReversedState()) viewModel.resetState()
        viewModel.messages.clear()
        viewModel.refreshMessages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the activity current at view creation.
        dialogs = Dialogs(requireActivity())
        val binding = FragmentChatBinding.bind(view)
        this.binding = binding

        (requireActivity() as? Main)?.getBottomNavBar()?.visibility = View.GONE

        // Reverse layout: position 0 (the newest message) is drawn at the bottom.
        layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, true).apply {
            // Prefetches the first six items when the list is first laid out.
            initialPrefetchItemCount = 6
        }

        // Both listeners get the fragment itself, so they can reach binding and viewModel.
        binding.messageEnter.listener = ChatEnterListener(this)
        binding.toolbar.listener = ChatToolbarListener(this)
        messageText?.let(binding.messageEnter::setText)
        // A prefilled image goes to the model, not to the input view.
        messageImageContentUri?.let(viewModel::onMediaSelected)

        binding.recycler.apply {
            // The qualified this is needed because inside apply the bare names would mean the
            // recycler's own adapter and layoutManager.
            adapter = this@MessengerChatFragment.adapter
            // No item animations run when submitList changes the list.
            itemAnimator = null
            layoutManager = this@MessengerChatFragment.layoutManager
            setActivity(requireActivity())
            addItemDecoration(AppItemDecoration(requireContext()))
            addOnScrollListener(PlaybackScrollListener())
            addOnScrollListener(floatingDateScrollListener)
            addOnScrollListener(loadMoreScrollListener)
            // Stopping on detach means a holder recycled off screen is never left playing.
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                // A playable message leaving the window stops its playback.
                override fun onChildViewDetachedFromWindow(view: View) {
                    (findContainingViewHolder(view) as? PlayableViewHolder)?.stopPlayback()
                }

                override fun onChildViewAttachedToWindow(view: View) = Unit
            })
        }

        // The button returns to the newest message.
        binding.scrollButton.setOnClickListener { binding.recycler.smoothScrollToPosition(0) }

        // Marks the chat read up to the time the list last went idle.
        actionReadRunnable = ActionReadRunnable { viewModel.actionMarkAsRead(it) }.also {
            binding.recycler.addOnScrollListener(it.actionReadScrollListener)
        }

        // The adapter diffs each new list against the current one.
        viewModel.listItemsLive.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.channelLive.observe(viewLifecycleOwner) { channel ->
            channel.title?.let(binding.toolbar::setName)
            binding.toolbar.setMuted(channel.isMuted)
            binding.toolbar.setAvatar(channel.picture.orEmpty(), null)
            binding.messageEnter.pendingAcceptanceMode = channel.pendingAcceptance
            // Either flag alone blocks input.
            binding.messageEnter.blockedMode = channel.isIgnored || channel.isBanned
        }
        // The toolbar shows the actions while messages are selected; reply takes one message.
        viewModel.pageLive.observe(viewLifecycleOwner) { binding.toolbar.updateState(it > 0, it == 1) }
        // The button shows while unread messages wait below.
        viewModel.unreadCountLive.observe(viewLifecycleOwner) { count ->
            binding.scrollButton.isVisible = (count ?: 0) > 0
        }
        // With messages already shown, loading or a failure keeps the content visible; only an
        // empty list shows the loader or the error with a retry. A null state also shows content.
        viewModel.refreshStateLive.observe(viewLifecycleOwner) { state ->
            when (state?.status) {
                MessengerChatModel.NetworkState.Status.RUNNING ->
                    if (adapter.items.isEmpty()) binding.stateView.showLoading() else binding.stateView.showContent()
                MessengerChatModel.NetworkState.Status.FAILED ->
                    if (adapter.items.isEmpty()) {
                        binding.stateView.showError(state.msg ?: getString(R.string.error_loading_message)) {
                            viewModel.refreshMessages()
                        }
                    } else {
                        binding.stateView.showContent()
                    }
                else -> binding.stateView.showContent()
            }
        }
        // Kept observed while the view exists so the page footer follows the network state.
        viewModel.networkStateLive.observe(viewLifecycleOwner) { }

        // Collectors stop when the view goes below STARTED and start again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own coroutine so one suspended collector cannot hold up the
                // others.
                launch { viewModel.toastFlow.collect { showInAppToast(it) } }
                launch { viewModel.startActionFlow.collect { onStartAction(it) } }
                launch {
                    // The snackbar appears only when the copy succeeded.
                    viewModel.copyFlow.collect { text ->
                        if (ShareHelper.copyTextIfPossible(requireContext(), text)) {
                            showMessage(R.string.chat_message_copied, R.drawable.ic_snackbar_copy)
                        }
                    }
                }
                launch {
                    // Each click opens the system picker for images and videos; the chosen item
                    // reaches onMediaSelected through the launcher callback.
                    viewModel.attachClickFlow.collect {
                        pickMediaLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                        )
                    }
                }
                launch { viewModel.draftTextFlow.collect { binding.messageEnter.setText(it) } }
            }
        }

        // Routes the model's snackbar events into this view, anchored to the input field.
        setupSnackbarDelegate(viewModel, binding.root, binding.messageEnter)
    }

    /**
     * Codes other than 1, 2 and 3 are ignored, as is any action arriving without a view.
     */
    private fun onStartAction(action: MessengerChatModel.StartAction) {
        val binding = binding ?: return
        when (action.action) {
            // The chat was left or marked as spam.
            2 -> navigateUpOrFinish()
            // Reply to the message the model picked.
            1 -> {
                // Without a chosen message nothing changes.
                val message = viewModel.replyTo ?: return
                val channel = viewModel.channelLive.value
                // An ignored channel takes no replies.
                if (channel?.isIgnored == true) return
                // hasAttaches is true only for a non-empty media list.
                binding.messageEnter.replyData = MessageEnterView.MessageReplyData(
                    id = message.messageId,
                    authorName = message.author?.title,
                    text = message.text,
                    hasAttaches = !message.media.isNullOrEmpty()
                )
                // The reply data is set first so the mode has something to show.
                binding.messageEnter.replyToMessageMode = true
            }
            // Removal of the given messages, after a confirmation.
            3 -> {
                val ids = action.messageIds
                // A null or empty id list shows no dialog.
                if (!ids.isNullOrEmpty()) {
                    // true selects the delete title and text; removal runs only on OK.
                    dialogs.showConfirmDialog(true, object : Dialogs.SimpleCallback {
                        override fun onConfirm() {
                            viewModel.actionMessagesRemove(ids)
                        }
                    })
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, which restarts the same holder.
        playingViewHolder?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        playingViewHolder?.startPlayback()
    }

    /**
     * Callbacks are removed and the adapter detached while binding still exists; then the view
     * fields are cleared. playingPosition goes back to Int.MIN_VALUE so the next view's first
     * computed position starts playback.
     */
    override fun onDestroyView() {
        // No mark-read or hide may run after the view is gone.
        actionReadRunnable?.let { it.handler.removeCallbacks(it.readTask) }
        floatingDateScrollListener.handler.removeCallbacks(floatingDateScrollListener.hideAction)
        binding?.recycler?.adapter = null
        binding = null
        layoutManager = null
        playingPosition = Int.MIN_VALUE
        adapter.release()
        super.onDestroyView()
    }

    /**
     * Stops the old holder and starts the new one whenever the computed position changes.
     */
    private inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A null result counts as not resumed, so no playback switches then.
            if (!recyclerView.isResumed().booleanOrFalse()) return
            val position = scrollCalculator.computeScrollPosition(ScrollEvent(recyclerView, layoutManager))
            // Stopped before playingPosition changes, because the holder is looked up by it.
            if (position != playingPosition) {
                playingViewHolder?.stopPlayback()
                playingPosition = position
                playingViewHolder?.startPlayback()
            }
        }
    }

    /**
     * isDelete picks delete texts, otherwise block texts; Cancel only dismisses, OK calls
     * onConfirm.
     */
    class Dialogs(val activity: FragmentActivity) {
        fun showConfirmDialog(isDelete: Boolean, callback: SimpleCallback) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(if (isDelete) R.string.messenger_deleting else R.string.messenger_blocking)
                .setMessage(if (isDelete) R.string.messenger_phrase_delete_message else R.string.messenger_phrase_block_user)
                .setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int -> callback.onConfirm() }
                .show()
        }

        interface SimpleCallback {
            fun onConfirm()
        }
    }

    /**
     * Delays mark-as-read until scrolling stops, passing the idle time to onRead.
     */
    private class ActionReadRunnable(private val onRead: (Long) -> Unit) {
        /**
         * The time the list last went idle; 0 until it first does.
         */
        var lastReadTime = 0L

        val handler = Handler(Looper.getMainLooper())

        /**
         * Reads lastReadTime when it runs, not when it is posted.
         */
        val readTask = Runnable { onRead(lastReadTime) }

        val actionReadScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any change cancels a pending read; only the idle state posts a new one, so at
                // most one read is queued and it fires once scrolling stops.
                handler.removeCallbacks(readTask)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Set before posting so the queued read carries this idle time.
                    lastReadTime = System.currentTimeMillis()
                    handler.post(readTask)
                }
            }
        }
    }

    private companion object {
        /**
         * How many items from the end of the list trigger the next page.
         */
        const val LOAD_MORE_THRESHOLD = 5
    }
}
