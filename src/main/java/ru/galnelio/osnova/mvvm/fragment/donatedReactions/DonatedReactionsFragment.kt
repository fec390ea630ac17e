/*
 * Shows a paged list of reactions in a fragment, with a back-and-title toolbar and an LCE holder
 * for loading, error and empty states. Pages flow from the view model's itemsFlow into a paging
 * adapter. The adapter's load states drive the LCE holder and are also sent back to the view
 * model. The binding exists only between onCreateView and onDestroyView, and every collector runs
 * only while the view lifecycle is at least STARTED.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions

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
class DonatedReactionsFragment : Hilt_DonatedReactionsFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null asserts below assume a live
     * view and would throw outside that window.
     */
    private var binding: FragmentUserReactionsBinding? = null

    private val viewModel: DonatedReactionsViewModel by viewModels()

    /**
     * Lazily created and owned by the fragment rather than the view, so the same adapter is
     * reattached on each onViewCreated; its retry serves both the LCE holder and the footer.
     */
    private val adapter: PagingListAdapter by lazy {
        PagingListAdapter()
    }

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    /**
     * The click goes through the activity's back dispatcher, so registered back callbacks handle
     * it the same way as a system back press.
     */
    private val backItem = ToolbarIconItem(
        ToolbarIconItem.Data(
            res = R.drawable.ic_back,
            buttonIconColor = Color.Resource(R.color.paletteHeaderAction),
            position = ToolbarItem.Position.LEFT,
            listener = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        )
    )
    private val titleItem = ToolbarAnyTextItem(
        data = ToolbarAnyTextItem.Data(
            text = Text.Resource(R.string.donated_screen_title),
            position = ToolbarItem.Position.LEFT
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it runs once per fragment instance rather than once per recreated
        // view.
        addBackPressedCloseHandler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserReactionsBinding.inflate(inflater)

        return binding!!.root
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

        // Runs on every view creation, so the bottom navigation is hidden again when the view is
        // rebuilt.
        systemBarSettings.hideBottomNavigation()

        // Pads the list's bottom by the system-bar bottom inset, so a 48 px navigation bar gives
        // 48 px of padding. The insets are returned unchanged, and the safe calls make the
        // callback do nothing once the binding is cleared.
        WCompatUtil.Builder(view, binding!!.root, binding!!.toolbar).apply {
            doOnApplyWindowInsets { _, insets ->
                binding?.recyclerView?.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                insets
            }
            apply()
        }

        // Setup LCE holder
        binding!!.lceView.apply {
            // A retry from the error state calls the adapter's retry, the same action the
            // load-state footer uses.
            setErrorsAndRetry(
                errors = LCEView.Errors(
                    errorMessage = R.string.connectionError,
                    emptyMessage = R.string.donated_screen_empty
                ),
                retryAction = adapter::retry,
                fallbackRetryAction = null
            )

            setIsAddingBottomSpaceAvailable(true)
        }

        // Setup RecyclerView
        binding!!.recyclerView.apply {
            // withLoadStateFooter wraps the list in a concatenated adapter whose trailing footer
            // follows the append load state.
            adapter = this@DonatedReactionsFragment.adapter
                .withLoadStateFooter(PagingFooterAdapter(this@DonatedReactionsFragment.adapter::retry))

            itemAnimator = null
            layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL, false)

            drawSelectorOnTop = true
            selectorBoundsProvider = (object : OsnovaRecyclerView.SelectorBoundsProvider {
                override fun computeSelectorBounds(
                    currentViews: List<View>,
                    itemView: View,
                    selectorBounds: Rect
                ) {
                    // The selector spans vertically from the first to the last of currentViews,
                    // falling back to itemView when the list is empty, while its horizontal edges
                    // always come from itemView. For example, views with top 100 and bottom 400
                    // give the rectangle (itemView.left, 100, itemView.right, 400).
                    val top = currentViews.firstOrNull()?.top ?: itemView?.top
                    val bottom = currentViews.lastOrNull()?.bottom ?: itemView?.bottom
                    if (itemView != null && top != null && bottom != null && selectorBounds != null) {
                        selectorBounds.set(itemView.left, top, itemView.right, bottom)
                    }
                }
            })
        }

        // Setup toolbar
        binding!!.toolbar.setItems(backItem, titleItem)

        // Setup data observers
        viewLifecycleOwner
            .lifecycleScope
            .launch {
                // All child collectors are cancelled when the view drops below STARTED and are
                // relaunched when it returns.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // With collectLatest, a newly emitted PagingData cancels the previous
                        // submitData call.
                        viewModel
                            .itemsFlow
                            .collectLatest(adapter::submitData)
                    }
                    // Null emissions are skipped, so the last loading type stays in place.
                    launch {
                        viewModel
                            .initialLoadingStateFlow
                            .collectLatest { type ->
                                type?.let { binding!!.lceView.loadingType = it }
                            }
                    }
                    // The item count is passed so the holder can tell an empty result from loaded
                    // content.
                    launch {
                        adapter
                            .loadStateFlow
                            .collectLatest { loadStates ->
                                binding!!.lceView.updateFromLoadStates(loadStates, adapter.itemCount)
                            }
                    }
                    // Maps each page update to the item count and drops repeats, so counts 0, 20,
                    // 20 trigger only two setEmptyWhenZero calls.
                    launch {
                        adapter.onPagesUpdatedFlow
                            .map { adapter.itemCount }
                            .distinctUntilChanged()
                            .collectLatest { binding!!.lceView.setEmptyWhenZero(it) }
                    }
                    // A second collector of the same load-state flow, so the view model sees every
                    // load-state change independently of the UI.
                    launch {
                        adapter
                            .loadStateFlow
                            .collectLatest(viewModel::onLoadStatesChanged)
                    }
                }
            }

        // Setup Snackbar dispatcher
        setupSnackbarDelegate(
            viewModel, binding!!.root,
            anchor = binding!!.root.findViewById(R.id.tabLayout)
        )

        // Setup screen time analytics
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Donate)
    }
}
