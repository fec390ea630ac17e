/*
 * Shows the list of reposts with a toolbar whose title is a plural form of the repost count,
 * driven by flows from RepostsViewModel. onCreateView stores the binding, and onViewCreated then
 * wires insets, the RecyclerView, the delegates and the collectors, which all use it through `!!`.
 * While the view is at least STARTED, the counter flow rebuilds the toolbar and the items flow
 * feeds the adapter. UI events open push suggestions, Menu events open a contextual menu whose
 * choice goes back to the view model or to the complaint dialog, and String messages open as
 * external links. The adapter lives as long as the fragment, while the binding and menu are
 * dropped in onDestroyView.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.osnova.delegate.postActions.ktx.onPostMenuItemClicked
import android.graphics.Rect
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.databinding.FragmentRepostsBinding
import ru.galnelio.osnova.delegate.donation.ktx.setupDonationDelegate
import ru.galnelio.osnova.delegate.postActions.ktx.setupPostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.ktx.setupPostShareMenuDelegate
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.ktx.openExternalLink
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

@Suppress("LateinitUsage")
@AndroidEntryPoint(Fragment::class)
class RepostsFragment : Hilt_RepostsFragment() {

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var avatarScrollListener: AvatarScrollListener

    /**
     * Built on the first Menu event and reused while a menu is open. It is cleared when the menu
     * is dismissed and in onDestroyView, so the next event builds a menu on the current root view.
     */
    private var contextualMenu: OsnovaMenu? = null

    /**
     * Non-null only between onCreateView and onDestroyView. The `!!` uses below rely on running
     * inside that window, and the collectors only run while the view is STARTED.
     */
    private var binding: FragmentRepostsBinding? = null

    /**
     * Goes through the activity's back dispatcher, so callbacks registered there, such as the one
     * added in onCreate, get the press.
     */
    private val leftItem = ToolbarIconItem.Data(
        res = R.drawable.legacy_ic_back,
        buttonIconColor = Color.Resource(R.color.colorClickableActive_AppTheme),
        position = ToolbarItem.Position.LEFT,
        listener = {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    )

    /**
     * The listener reads viewModel only when clicked, so referring to it before its declaration is
     * fine.
     */
    private val rightItem = ToolbarIconItem.Data(
        res = R.drawable.icon_24_reload,
        buttonIconColor = Color.Resource(R.color.colorClickableActive_AppTheme),
        position = ToolbarItem.Position.RIGHT,
        listener = {
            viewModel.pullRefresh()
        }
    )

    /**
     * Lazy and owned by the fragment, not the view, so it survives view recreation. The cast
     * throws ClassCastException if the factory returns another adapter type.
     */
    private val adapter by lazy {
        RepostsAdapterFactory(this).invoke() as ListAdapterWithFooter
    }

    val viewModel by viewModels<RepostsViewModel>()

    /**
     * Picks a plural form from the toolbar_reposts string array for the count. The whole item set
     * is rebuilt on each call, with the title placed on the left after the back icon.
     */
    private fun updateToolbar(count: Int) {
        val texts = requireContext().resources.getStringArray(R.array.toolbar_reposts)
        val titleText = count.plural(texts, null, true)
        val centerItem = ToolbarAnyTextItem(
            ToolbarAnyTextItem.Data(
                text = createPlain(titleText),
                position = ToolbarItem.Position.LEFT
            )
        )
        binding!!.toolbar.setItems(
            ToolbarIconItem(leftItem),
            centerItem,
            ToolbarIconItem(rightItem)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCallback(null, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = FragmentRepostsBinding.inflate(inflater)
        this.binding = bind
        return bind.root
    }

    override fun onDestroy() {
        // Runs in onDestroy rather than onDestroyView because the adapter outlives a single view.
        adapter.refreshLayouts()
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        contextualMenu = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with attachVisibleHolders in onResume, so visible holders are attached only while
        // the screen is resumed.
        adapter.detachVisibleHolders()
        super.onPause()
    }

    override fun onResume() {
        adapter.attachVisibleHolders()
        // Marks REPOSTS as the referrer each time the screen is resumed.
        viewModel.analyticsManager.referrer.update(Referrer.Type.REPOSTS)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = binding!!.root

        WCompatUtil.Builder(view, rootView, binding!!.toolbar)
            .apply {
                // Pads the root by the system bar insets and returns them unchanged, so they are
                // not consumed here.
                doOnApplyWindowInsets { _, insets ->
                    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    view.updatePadding(bars.left, bars.top, bars.right, bars.bottom)
                    insets
                }
            }
            .apply()

        // Set on every new view, and unset in onDestroyView so the old RecyclerView releases the
        // long-lived adapter.
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addItemDecoration(AppItemDecoration(requireContext()))
        binding!!.recyclerView.drawSelectorOnTop = true
        binding!!.recyclerView.addOnScrollListener(avatarScrollListener)
        // The selector spans from the top of the first view to the bottom of the last one,
        // falling back to the item's own bounds
        binding!!.recyclerView.selectorBoundsProvider = object : OsnovaRecyclerView.SelectorBoundsProvider {
            override fun computeSelectorBounds(children: List<View>, item: View, rect: Rect) {
            val top = children.firstOrNull()?.top ?: item.top
            val bottom = children.lastOrNull()?.bottom ?: item.bottom
            rect.set(item.left, top, item.right, bottom)
            }
        }
        systemBarSettings.showBottomNavigation()
        // Shows the zero-count title until counterFlow first emits.
        updateToolbar(0)

        setupPostShareMenuDelegate(viewModel)
        setupPostActionsDelegate(viewModel)
        setupDonationDelegate(viewModel)
        setupSnackbarDelegate(viewModel, rootView, requireActivity().findViewById(R.id.bottomNavBar))

        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Reposts)

        // repeatOnLifecycle cancels all five collectors when the view stops and relaunches them on
        // start, so each collector sees a live binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.counterFlow.collect {
                        updateToolbar(it)
                    }
                }

                launch {
                    viewModel.itemsFlow.collect {
                        adapter.updateItems(newItems = it, animate = true)
                        // Load-more is re-enabled after every new list, whatever its size.
                        adapter.canLoadMore = true
                    }
                }

                launch {
                    viewModel.uiEventsView.collect {
                        // Subscription results come as Unit and show no suggestion.
                        (it as? PushSuggestionType)?.let { type ->
                            pushSuggestionApi.showDialogIfNeeded(parentFragmentManager, type)
                        }
                    }
                }

                launch {
                    viewModel.eventsView.collect { event ->
                        val menu = event as? Menu ?: return@collect
                        if (contextualMenu == null) {
                            contextualMenu = OsnovaMenu(binding!!.root)
                        }
                        contextualMenu?.apply {
                            // Reassigned on every event, so the listener uses the id of the menu
                            // being shown. Clearing contextualMenu first lets a later event build
                            // a fresh one.
                            dismissListener = { itemId ->
                                contextualMenu = null
                                // HIDE (no hide dialog on this screen) does nothing.
                                when (itemId) {
                                    // A complaint opens the complaint dialog for the post id,
                                    // converted with toInt. Any other item id goes to the view
                                    // model with that same id.
                                    PostMenuItemsProvider.Type.COMPLAINT.id -> findNavController().navigateWithDefaultOptions(
                                        GraphsDirections.toComplaintPostDialog(menu.id.toInt(), ComplaintDialog.Type.POST))
                                    else -> viewModel.onPostMenuItemClicked(itemId, menu.id.toInt())
                                }
                            }
                            show(menu.point, menu.items)
                        }
                    }
                }

                launch {
                    viewModel.messagesView.collect {
                        // Only String messages are opened. The context check skips them if the
                        // fragment is no longer attached.
                        val link = it as? String ?: return@collect
                        context?.let { context -> openExternalLink(context, link) }
                    }
                }
            }
        }
    }
}
