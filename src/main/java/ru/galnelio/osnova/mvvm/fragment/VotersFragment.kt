/*
 * Shows a list of voters under a toolbar with a back button and an expandable title, and lets the
 * user open a voter's subsite. onViewCreated binds the view, then sets up insets, the toolbar, the
 * recycler and the flow collectors before asking VotersModel for its configuration. All data comes
 * back through the model's flows: items fill the adapter, the voter type sets the title and
 * placeholder text, and menu models open an OsnovaMenu whose selections go back to the model. The
 * binding and the menu exist only between onViewCreated and onDestroyView, while the model is
 * built from the fragment's arguments.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarTextExpandItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dtf.R
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentVotersBinding
import ru.galnelio.osnova.ktx.locationOnScreen
import ru.galnelio.osnova.ktx.navigateTo
import ru.galnelio.osnova.ktx.setupFragment
import ru.galnelio.osnova.mvvm.model.voters.VotersModel
import ru.galnelio.osnova.usecase.voters.Voter
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

@AndroidEntryPoint
class VotersFragment : Hilt_VotersFragment(R.layout.fragment_voters) {
    @Inject lateinit var factory: VotersModel.Factory

    private var menu: OsnovaMenu? = null
    private var binding: FragmentVotersBinding? = null

    /**
     * The model is created by the injected factory from requireArguments(), so the fragment must
     * be started with arguments or creation throws.
     */
    private val viewModel by viewModels<VotersModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val view = requireArguments()
                return factory.create(view) as T
            }
        }
    }

    private val requireViewModel get() = viewModel
    /**
     * Throws if used before onViewCreated or after onDestroyView, because binding is null outside
     * that span.
     */
    private val requireBinding get() = binding!!

    private val backButtonItem = ToolbarIconItem(
        data = ToolbarIconItem.Data(
            image = R.drawable.osnova_theme_ic_back,
            imageTint = Color.Resource(R.color.osnova_theme_skins_TextPrimaryDefault),
            position = ToolbarItem.Position.LEFT,
            onClick = { findNavController().c0() }
        )
    )

    private val expandItem = ToolbarTextExpandItem(
        data = ToolbarTextExpandItem.Data(
            title = R.string.votes_likes,
            position = ToolbarItem.Position.MIDDLE,
            onPositioned = ::onExpandPositioned
        )
    )

    /**
     * One adapter per fragment instance: it outlives a recreated view and is attached to each new
     * recycler in setupRecycler.
     */
    private val adapter by lazy { ListAdapter() }
    private val listAdapter get() = adapter

    private fun hideBottomBar() {
        // The bar is hidden only when the host activity is Main; any other host is left unchanged.
        val main = requireActivity() as? Main
        main?.bottomBar?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references lets the old view hierarchy go, and the next view gets a fresh
        // menu bound to its own root.
        binding = null
        menu = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentVotersBinding.bind(view)
        hideBottomBar()
        setupInsets(view)
        setupToolbar()
        setupRecycler()
        setupObservers()
        // The collectors launched above start only when the view lifecycle reaches STARTED, which
        // comes after this call returns.
        requireViewModel.provideConfiguration()
    }

    private fun setupInsets(view: View) {
        WCompatUtil.Builder(view, requireBinding.root, requireBinding.toolbar)
            .setOnApplyMargins(::applyBottomMargin)
            .build()
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector below is cancelled when the view stops and launched again on restart,
            // so every flow is subscribed anew.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Voters items
                launch {
                    requireViewModel.getVoterItems().collect { items ->
                        listAdapter.submitItems(items)
                        // A list with zero or one item shows the placeholder, and two or more
                        // items hide it.
                        val hasItems = items.size > 1
                        requireBinding.placeholderView.isVisible = !hasItems
                    }
                }

                // Subsite navigation
                launch {
                    requireViewModel.getSubsiteClickFlow().collect { subsiteId ->
                        findNavController().navigateTo(GraphsDirections.actionSubsite(subsiteId))
                    }
                }

                // Toasts
                launch {
                    requireViewModel.getToastFlow().collect { data ->
                        (activity as? OsnovaActivity)?.showToast(data)
                    }
                }

                // Voter type for title and placeholder
                launch {
                    requireViewModel.getVoterTypeFlow().collect { type ->
                        val textRes = when (type) {
                            Voter.Type.LIKES -> R.string.votes_likes
                            Voter.Type.DISLIKES -> R.string.votes_dislikes
                        }

                        val placeholderRes = when (type) {
                            Voter.Type.LIKES -> R.string.votes_no_likes
                            Voter.Type.DISLIKES -> R.string.votes_no_dislikes
                        }

                        // Toolbar title resource
                        val item = requireBinding.toolbar.findItem(expandItem.data.id)
                        (item as ToolbarTextExpandItem?)?.setTextRes(textRes)

                        // Placeholder
                        requireBinding.placeholderView.text = getString(placeholderRes)
                    }
                }

                // Menu model
                launch {
                    requireViewModel.getMenuFlow().collect { model ->
                        if (menu == null) {
                            menu = OsnovaMenu(requireBinding.root)
                        }

                        menu?.show(model.point, model.items, false)

                        // The listener is set again on every emission and replaces the previous
                        // one.
                        menu?.setOnItemClick { item ->
                            requireViewModel.selectMenuItem(item)
                        }
                    }
                }

                // Toolbar title expand availability
                launch {
                    requireViewModel.getExpandAvailabilityFlow().collect { expandable ->
                        val item = requireBinding.toolbar.findItem(expandItem.data.id)
                        (item as ToolbarTextExpandItem?)?.setExpandable(expandable)
                    }
                }
            }
        }
    }

    private fun setupRecycler() {
        requireBinding.recycler.adapter = listAdapter
    }

    private fun setupToolbar() {
        requireBinding.toolbar.run {
            setItems(backButtonItem, expandItem)
            // A click anywhere on the toolbar itself triggers scrollToTop.
            setOnClickListener(::onToolbarClick)
        }
    }

    private fun onToolbarClick(view: View) {
        if (scrollToTop()) return
    }

    private fun scrollToTop(): Boolean {
        // Returns true whenever a view exists and false after onDestroyView, so the result shows
        // whether a view was there, not whether the list moved.
        binding?.run {
            recycler.z1(0)
            return true
        }

        return false
    }

    // The menu is anchored to the bottom-right corner of the back button
    private fun onExpandPositioned(point: Point) {
        // Nothing reaches the model if the back button has no binding yet or its screen location
        // cannot be read.
        val itemView = backButtonItem.binding?.root ?: return
        val itemPoint = itemView.locationOnScreen()
        itemPoint?.run {
            // Moves the point from the button's top-left corner to its bottom-right corner, e.g. a
            // 48x48 button at (16, 40) gives (64, 88).
            y += itemView.height
            x += itemView.width
        }

        requireViewModel.onTitleClicked(itemPoint ?: return)
    }

    private fun applyBottomMargin(
        layoutParams: ViewGroup.MarginLayoutParams,
        ime: Insets,
        imeVisible: Boolean,
        bottomInset: Int,
        systemBottomInset: Int,
    ) {
        // With the keyboard open the margin is the IME bottom inset. Otherwise it is the bottom
        // inset minus the bottom-bar height in pixels, truncated, e.g. 180 - 150.0 gives 30. It
        // goes negative when the inset is smaller than the bar height.
        layoutParams.bottomMargin = if (imeVisible) {
            ime.bottom
        } else {
            val bottomMenuHeight = resources.getDimension(R.dimen.osnova_theme_bottombar_height)
            bottomInset - bottomMenuHeight.toInt()
        }
    }
}
