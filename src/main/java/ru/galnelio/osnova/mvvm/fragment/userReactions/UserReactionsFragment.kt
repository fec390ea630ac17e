/*
 * Shows a paged list of the user's reactions, with a toolbar, a loading, content and error view,
 * and padding for the system bars. The view model supplies paging data and an initial loading
 * type, and the fragment passes the data to a paging adapter. While the view is at least STARTED,
 * the fragment copies the adapter's load states and item count onto the loading view and sends the
 * load states back to the view model. The binding exists only from onCreateView to view
 * destruction, so all work on it starts in onViewCreated.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions

import android.graphics.Rect
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.paging.PagingFooterAdapter
import ru.galnelio.osnova.adapter.paging.PagingListAdapter
import ru.galnelio.osnova.databinding.FragmentUserReactionsBinding
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

@AndroidEntryPoint(Fragment::class)
class UserReactionsFragment : Hilt_UserReactionsFragment() {
    @Inject lateinit var systemBarSettings: SystemBarSettings

    private val viewModel by viewModels<UserReactionsViewModel>()
    /**
     * Created lazily once per fragment instance and kept when the view is recreated. The loading
     * view's retry and the footer's retry both call this same instance.
     */
    private val adapter by lazy { PagingListAdapter() }
    /**
     * Set in onCreateView and cleared when the view is destroyed. The non-null assertions below
     * rely on it being set.
     */
    private var binding: FragmentUserReactionsBinding? = null

    /**
     * Goes through the activity's back dispatcher, so the arrow takes the same path as a system
     * back press, including the handler added in onCreate.
     */
    private val leftToolbarItem: ToolbarItem<*> = ToolbarIconItem(
        ToolbarIconItem.Data(
            res = R.drawable.ic_arrow_left_24,
            buttonIconColor = Color.Resource(R.color.action_text),
            position = ToolbarItem.Position.LEFT,
            listener = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        )
    )

    private val titleToolbarItem: ToolbarItem<*> = ToolbarAnyTextItem(
        ToolbarAnyTextItem.Data(
            text = Text.Resource(R.string.user_reactions_title),
            position = ToolbarItem.Position.LEFT
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not each time the view is recreated.
        addBackPressedCloseHandler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUserReactionsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        systemBarSettings.hideBottomNavigation()

        val builder = WCompatUtil.Builder(view, binding!!.root, binding!!.toolbar)
        // The bottom system-bar inset becomes bottom padding on the list, so a 48px navigation bar
        // gives 48px of padding and the last row can scroll clear of it. The insets are returned
        // unchanged.
        builder.doOnApplyWindowInsets { _, insets ->
            binding?.recyclerView?.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        builder.apply()

        with(binding!!.lceView) {
            // The first message is shown when loading fails and the second when the list is empty.
            // Retry re-requests the failed load through the adapter.
            setErrorsAndRetry(
                LCEView.Errors(R.string.error_loading_message, R.string.user_reactions_empty, null),
                adapter::retry,
                null
            )
            setIsAddingBottomSpaceAvailable(true)
        }

        with(binding!!.recyclerView) {
            adapter = this@UserReactionsFragment.adapter.withLoadStateFooter(PagingFooterAdapter(this@UserReactionsFragment.adapter::retry))
            // With no item animator, rows change without animation when pages arrive.
            itemAnimator = null
            layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false)
            drawSelectorOnTop = true
            // The selector runs from the top of the first current view to the bottom of the last,
            // across the host's full width. For rows at 100..160 and 160..220 in a host 0..1080
            // wide, the bounds are (0, 100, 1080, 220). With no views, the host's own top and
            // bottom are used.
            selectorBoundsProvider = (object : OsnovaRecyclerView.SelectorBoundsProvider {
                override fun computeSelectorBounds(currentViews: List<View>, host: View, selectorBounds: Rect) {
                    val selectorTop = currentViews.firstOrNull()?.top ?: host?.top
                    val selectorBottom = currentViews.lastOrNull()?.bottom ?: host?.bottom

                    if (host != null && selectorTop != null && selectorBottom != null) {
                        selectorBounds?.set(host.left, selectorTop, host.right, selectorBottom)
                    }
                }
            })
        }

        binding!!.toolbar.setItems(leftToolbarItem, titleToolbarItem)

        // Each collector is cancelled when the view drops below STARTED and started again when it
        // returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.itemsFlow.collectLatest {
                        // collectLatest cancels the previous submitData when a new PagingData is
                        // emitted.
                        adapter.submitData(it)
                    }
                }

                launch {
                    viewModel.initialLoadingStateFlow.collectLatest {
                        // Null leaves the current loading type unchanged.
                        if (it != null) binding!!.lceView.loadingType = it
                    }
                }

                launch {
                    adapter.loadStateFlow.collectLatest {
                        binding!!.lceView.updateFromLoadStates(it, adapter.itemCount)
                    }
                }

                launch {
                    // Repeated counts are dropped, so two page updates that both leave 20 items
                    // update the empty state only once.
                    adapter.onPagesUpdatedFlow.map { adapter.itemCount }.distinctUntilChanged().collectLatest {
                        binding!!.lceView.setEmptyWhenZero(it)
                    }
                }

                launch {
                    adapter.loadStateFlow.collectLatest { viewModel.onLoadStatesChanged(it) }
                }
            }
        }

        // findViewById returns null if the layout has no doubleRowFab view.
        setupSnackbarDelegate(
            viewModel,
            binding!!.root,
            binding!!.root.findViewById<View>(R.id.doubleRowFab)
        )

        setupScreenTimeSpentDelegate(
            viewModel,
            ScreenKey.Reactions
        )
    }
}
