/*
 * Shows the blacklist screen as a toolbar over a list. onViewCreated binds the layout, configures
 * the toolbar, content view and recycler, then collects the view model's flows while the view
 * lifecycle is at least CREATED. Item emissions replace the adapter's contents, three navigation
 * flows route elsewhere through navigateSafely, errors become snackbars, and editing-state changes
 * rebuild the toolbar's single action. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dtf.R
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.adapter.paging.PagingItemDecoration
import ru.galnelio.osnova.databinding.FragmentLceBinding
import ru.galnelio.osnova.ktx.initLceFragment
import ru.galnelio.osnova.ktx.navigateSafely
import ru.galnelio.osnova.ktx.navigateUp
import ru.galnelio.osnova.ktx.showSnackbar
import ru.galnelio.osnova.mvvm.model.BlacklistModel
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar

@AndroidEntryPoint
class BlackListFragment : Hilt_BlackListFragment(R.layout.fragment_lce) {
    private val viewModel: BlacklistModel by viewModels()
    private val osnovaAdapter: ListAdapter by lazy { ListAdapter() }
    private var binding: FragmentLceBinding? = null

    /**
     * Non-null assertion: calling this before onViewCreated or after onDestroyView throws
     * NullPointerException.
     */
    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLceFragment()
    }

    override fun onResume() {
        super.onResume()

        // This same listener is registered as the recycler's scroll listener in setupViews.
        getBinding().toolbar.listener.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is a fragment field and outlives the view, so its items are cleared here.
        // Both cleanup steps must run before binding is nulled, since getBinding would throw
        // afterwards.
        osnovaAdapter.clearItems()
        getBinding().recycler.clearOnScrollListeners()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLceBinding.bind(view)

        WCompatUtil.Builder(view, getBinding().root, getBinding().toolbar).build()

        setupViews()
        setupObservers()

        // The observer ignores every value. Attaching it keeps the mediator observed, and
        // therefore active, for the view's lifetime.
        viewModel.mediator.observe(viewLifecycleOwner) { }
    }

    /**
     * Rebuilds the menu from scratch with one item at id 0. When editing, it shows a check icon
     * labelled save; otherwise an edit icon labelled edit.
     */
    private fun refreshToolbarMenu() {
        getBinding().toolbar.clearMenu()

        val isEditing = viewModel.editingState.value

        val drawable = DrawableHelper.tint(
            requireContext(),
            if (isEditing) {
                R.drawable.osnova_theme_ic_nav_check
            } else {
                R.drawable.osnova_theme_ic_nav_edit
            },
            R.color.osnova_theme_skins_ButtonPrimaryDefault,
        )

        getBinding().toolbar.addMenuItem(
            0,
            drawable,
            if (isEditing) {
                R.string.action_save
            } else {
                R.string.action_edit
            },
        ) {
            viewModel.apply {
                // State is re-read at click time rather than reusing isEditing, so the toggle
                // follows the current value even if the menu is stale.
                if (editingState.value) {
                    stopEditing()
                } else {
                    startEditing()
                }
            }
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection keeps running while the fragment is stopped and is
            // cancelled only when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest cancels an unfinished update when a newer list arrives.
                    viewModel.itemsFlow.collectLatest {
                        osnovaAdapter.updateItems(it, true)
                    }
                }

                launch {
                    viewModel.tabSwitchFlow.collect {
                        // The menu is rebuilt before navigating away.
                        refreshToolbarMenu()

                        val navigationDirection = BlackListFragmentDirections.toDestination(it)

                        findNavController().navigateSafely(navigationDirection)
                    }
                }

                launch {
                    viewModel.keywordMuteFlow.collect {
                        val navigationDirection = GraphsDirections.toGraph(it)
                        findNavController().navigateSafely(navigationDirection)
                    }
                }

                launch {
                    viewModel.subsiteMuteIdFlow.collect {
                        val navigationDirection = GraphsDirections.toScreen(it)
                        findNavController().navigateSafely(navigationDirection)
                    }
                }

                launch {
                    viewModel.errorFlow.collect {
                        showSnackbar(it)
                    }
                }

                launch {
                    viewModel.editingState.collect {
                        refreshToolbarMenu()
                    }
                }
            }
        }
    }

    private fun setupViews() {
        val toolbar = getBinding().toolbar

        toolbar.setNavigationIcon(
            DrawableHelper.tint(
                requireContext(),
                R.drawable.osnova_theme_ic_nav_back,
                R.color.osnova_theme_skins_ButtonPrimaryDefault,
            )
        )

        toolbar.setNavigationIconClickListener {
            navigateUp()
        }

        toolbar.setTitleRes(R.string.blacklist)

        val lce = getBinding().lce
        lce.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.osnova_theme_skins_BgContentDefault))
        // The view is put straight into the content state; no loading or error state is set here.
        lce.setState(LCEView.State.Content)

        // Pull-to-refresh is disabled for this screen.
        getBinding().refresher.isEnabled = false

        val recycler = getBinding().recycler

        recycler.apply {
            adapter = osnovaAdapter
            itemAnimator = null
            // Removed again by clearOnScrollListeners in onDestroyView.
            addOnScrollListener(getBinding().toolbar.listener)
            addItemDecoration(PagingItemDecoration(requireContext()))
        }

        // Builds the initial action so the menu is present before the editingState collector runs.
        refreshToolbarMenu()
    }
}
