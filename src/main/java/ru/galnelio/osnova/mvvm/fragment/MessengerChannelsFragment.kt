/*
 * Shows the messenger channel list driven by MessengerChannelsModel, or sends a logged-out user to
 * the auth graph before any view setup runs. For a logged-in user it binds the list layout,
 * forwards search input to the model, and starts loading. Model LiveData fills the adapter and the
 * state view. Flows collected only while the view is at least STARTED deliver WebSocket typing
 * events, toasts and requests to open a channel. The binding field is set during view setup and
 * cleared in onDestroyView, and the back and resume handlers read it in between.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.net.Uri
import ru.galnelio.osnova.view.fragment.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.core_utils.argument.provideDelegate
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentListV2Binding
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.ktx.navigate
import ru.galnelio.osnova.mvvm.model.MessengerChannelsModel
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint(BaseFragment::class)
class MessengerChannelsFragment : Hilt_MessengerChannelsFragment(R.layout.fragment_list_v2) {
    @Inject lateinit var configuration: FlavorConfiguration
    @Inject lateinit var webSocketIO: WebSocketIO

    /**
     * Assigned only on the logged-in path of onViewCreated and nulled in onDestroyView;
     * shouldBlockBack asserts it is non-null, so it expects a bound view.
     */
    private var binding: FragmentListV2Binding? = null

    // Argument keys are the property names
    private val screenType: MessengerChannelsModel.ScreenType by argumentDelegate()
    /**
     * This and the Uri below are read only when the screen type is not NORMAL, and are passed
     * unchanged into the share navigation action.
     */
    private val shareMessageText: String? by argumentDelegate()
    private val shareMessageImageContentUri: Uri? by argumentDelegate()

    val model: MessengerChannelsModel by viewModels()
    /**
     * Created lazily once per fragment instance, so the same adapter is reattached after each view
     * recreation; onDestroyView calls release on it.
     */
    private val adapter: ListAdapter by lazy { ListAdapter() }

    /**
     * Returns true to consume the press only when the toolbar listener says the list can scroll
     * up; it then scrolls to position 0 and clears the flag, so the next press returns false. The
     * toolbar click and search changes reuse it as a scroll-to-top.
     */
    override fun shouldBlockBack(): Boolean {
        if (!binding!!.toolbar.listener.canScrollUp) return false

        binding!!.recyclerView.smoothScrollToPosition(0)
        binding!!.toolbar.listener.canScrollUp = false
        // The flag is cleared before dispatching, so the cleared state goes out at once rather
        // than after the smooth scroll produces callbacks.
        binding!!.toolbar.listener.dispatchScrollState()

        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter.release()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Safe calls are used because the logged-out path never assigns binding.
        binding?.toolbar?.listener?.dispatchScrollState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback(null, this)

        // Popping up to app_graph inclusively clears the whole back stack; setup below is skipped
        // by returning after the navigate call.
        if (!auth.isLoggedIn) {
            with(GraphsDirections.rootAuth()) {
                findNavController().navigate(
                    actionId,
                    arguments,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.nav_app, true, false)
                        .build(),
                )
            }
            return
        }

        // A local non-null binding serves the rest of setup and the observers, while the field
        // copy serves the other lifecycle callbacks.
        val binding = run {
            val binding = FragmentListV2Binding.bind(view)
            this@MessengerChannelsFragment.binding = binding
            binding
        }

        (requireActivity() as? Main)?.getBottomNavBar()?.isVisible = true

        with(binding) {
            WCompatUtil.Builder(view, stateView, toolbar)
                .apply()

            // Only REPLY mode gets the reply title; every other screen type shows the
            // direct-messages title.
            toolbar.setTitle(
                getString(
                    if (screenType == MessengerChannelsModel.ScreenType.REPLY) R.string.reply
                    else R.string.sidenav_direct_messages
                )
            )
            toolbar.setOnClickListener { shouldBlockBack() }

            // The clear button of the search field (kept by the binding only as a required view)
            val toolbarSearchCancel = root.findViewById<View>(R.id.searchView)!!
            searchTextView.isVisible = false
            searchInput.isVisible = true
            // Toggles the clear button and hands the text to the model; when onSearchTextChanged
            // returns true the list is sent back to the top through shouldBlockBack.
            searchInput.doOnTextChanged { text, _, _, _ ->
                toolbarSearchCancel.isVisible = !text.isNullOrEmpty()

                if (model.onSearchTextChanged(text.toString())) {
                    shouldBlockBack()
                }
            }
            searchInput.addTextChangedListener(afterTextChanged = {
                toolbarSearchCancel.isVisible = !it.isNullOrEmpty()
            })
            // Returning true marks every editor action as handled after dropping focus.
            searchInput.setOnEditorActionListener { _, _, _ ->
                searchInput.clearFocus()
                true
            }
            toolbarSearchCancel.setOnClickListener {
                searchInput.setText("")
            }
            // Runs after the listeners are attached, so restoring the model's text after a view
            // recreation also passes that text back through onSearchTextChanged.
            searchInput.setText(model.searchText)

            recyclerView.adapter = adapter
            // With no animator, submitted list changes appear without item animations.
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false)
            recyclerView.addItemDecoration(AppItemDecoration(requireContext()))
            // This listener's scroll tracking is what sets the canScrollUp flag that
            // shouldBlockBack reads.
            recyclerView.addOnScrollListener(toolbar.listener)

            // The spinner started by a pull is turned off by the state observer on the next
            // emission.
            refreshLayout.setOnRefreshListener { model.load() }
            refreshLayout.setColorSchemeResources(R.color.submit)
            refreshLayout.setProgressBackgroundColorSchemeResource(R.color.flash)
        }

        model.itemsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // Every state emission stops the refresh spinner; EMPTY shows a fixed string, while ERROR
        // shows the message carried in the same pair.
        model.stateLiveData.observe(viewLifecycleOwner) { (state, message) ->
            binding.refreshLayout.isRefreshing = false
            when (state) {
                MessengerChannelsModel.State.LOADING -> binding.stateView.showLoading()
                MessengerChannelsModel.State.OK -> binding.stateView.showContent()
                MessengerChannelsModel.State.EMPTY -> binding.stateView.setMessage(R.string.messenger_channels_empty)
                MessengerChannelsModel.State.ERROR -> binding.stateView.setMessage(message)
            }
        }
        model.searchVisibleLiveData.observe(viewLifecycleOwner) {
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors are cancelled when the view drops below STARTED and are
            // relaunched when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    webSocketIO.events.collect { event ->
                        when (event.action) {
                            "ACTION_MESSENGER_TYPING" -> {
                                // Typing events without typing data are dropped; otherwise the
                                // time and channel id go to model.onTyping.
                                event.messengerTypingData?.let { data ->
                                    model.onTyping(data.time, data.channelId)
                                }
                            }
                            "ACTION_MESSENGER_ONLINE" -> {

                            }
                        }
                    }
                }
                launch {
                    model.toastFlow.collect { message -> showInAppToast(message) }
                }
                launch {
                    // NORMAL opens the chat with default options; any other type opens the share
                    // action and pops up to nav_app inclusively, so this picker does not stay on
                    // the back stack.
                    model.openChannelFlow.collect { channelId ->
                        if (screenType == MessengerChannelsModel.ScreenType.NORMAL) {
                            findNavController().navigateWithDefaultOptions(GraphsDirections.messengerChat(channelId))
                        } else {
                            findNavController().navigate(
                                MessengerChannelsFragmentDirections.ActionMessengerChatShare(
                                    channelId,
                                    shareMessageText,
                                    shareMessageImageContentUri,
                                ),
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.nav_app, true, false),
                            )
                        }
                        // Search is hidden after leaving for a channel, and only when it is
                        // currently shown.
                        if (model.searchVisibleLiveData.value == true) {
                            model.searchVisibleLiveData.value = false
                        }
                    }
                }
            }
        }

        // Loading starts on each view creation for a logged-in user, and screen-time tracking is
        // then set up with the model under the Messenger key.
        model.load()
        setupScreenTimeSpentDelegate(model, ScreenKey.Messenger)
    }
}
