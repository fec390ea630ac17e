/*
 * Shows a paged notification list whose items, refresh state and one-off events all come from
 * NotificationsModelOld; the fragment mostly turns user actions into model calls. onViewCreated
 * binds the layout, wires the toolbar, swipe refresh and RecyclerView, then collects the model's
 * flows only while the view is at least STARTED. Paging is gated by the shared canLoadMore flag:
 * the scroll listener clears it before asking for the next page, and the model's canLoadMore flow
 * sets it again. The binding lives from onViewCreated to onDestroyView, while the adapter lives
 * until onDestroy.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.databinding.FragmentNotificationsBinding
import ru.galnelio.osnova.ktx.showFragmentToastAny
import ru.galnelio.osnova.mvvm.model.NotificationsModelOld
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.activity.AppLinksActivity
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment
import ru.galnelio.osnova.view.fragment.PreferencesNotificationsFragment
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class NotificationsFragmentOld : Hilt_NotificationsFragmentOld(R.layout.fragment_notifications) {
    /**
     * Injected by Hilt; read in onViewCreated to decide whether swipe-refresh animations run.
     */
    @Inject lateinit var configuration: OsnovaConfiguration

    /**
     * Null outside the view's lifetime; scrollToTop tests it directly because it may be called
     * when no view exists.
     */
    private var binding: FragmentNotificationsBinding? = null
    /**
     * Throws if read before onViewCreated sets the binding or after onDestroyView clears it, so
     * callers outside the view's lifetime must check binding first.
     */
    private val requireBinding get() = binding!!

    private val viewModel: NotificationsModelOld by viewModels()

    /**
     * Built on first access and kept across view recreation, so each new RecyclerView gets the
     * same adapter.
     */
    private val listAdapter by lazy { createListAdapter() }

    /**
     * Stops repeated page requests during one scroll: set to false when a page load starts and
     * restored only by the model's canLoadMore flow.
     */
    private var canLoadMore = true

    override fun onDestroy() {
        super.onDestroy()
        // The adapter outlives the view, so it is released with the fragment rather than in
        // onDestroyView.
        listAdapter.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy go; any later requireBinding read
        // throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        requireBinding.toolbar.listener.update()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any requireBinding use below.
        binding = FragmentNotificationsBinding.bind(view)
        setupFragment()
        (requireActivity() as? Main)?.bottomBar?.visibility = View.VISIBLE

        WCompatUtil.Builder(view, requireBinding.root, requireBinding.toolbar).build()

        requireBinding.toolbar.apply {
            setToolbarTitle(R.string.notifications)
            setOnClickListener(::onToolbarClick)

            addIconButton(0, DrawableHelper.inject(requireContext(),
                R.drawable.osnova_theme_ic_navigation_settings_stroke_v2,
                R.color.osnova_theme_skins_ButtonPrimaryDefault),
                R.string.settings) {
                openFragment(PreferencesNotificationsFragment())
            }
        }

        requireBinding.swipeRefreshLayout.apply {
            // A swipe reloads from the start (true), unlike the scroll listener, which passes
            // false to request the next page.
            setOnRefreshListener { viewModel.loadNotifications(true) }
            setSwipeAnimations(configuration.isSwipeAnimationsEnabled())
            setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
            setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
        }

        requireBinding.recyclerView.apply {
            val manager = CustomLinearLayoutManager(requireContext())
            adapter = listAdapter
            itemAnimator = null
            layoutManager = manager
            addItemDecoration(AppItemDecoration(requireContext()))

            // The toolbar's own listener receives the same scroll events as the paging listener
            // below.
            addOnScrollListener(requireBinding.toolbar.listener)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var visibleCount = 0
                var totalCount = 0
                var firstVisiblePosition = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls (positive dy) can trigger paging, so scrolling up
                    // never loads.
                    if (dy > 0) {
                        visibleCount = manager.T()
                        totalCount = manager.i0()
                        firstVisiblePosition = manager.j2()

                        // Load the next page once the end of the list is reached
                        if (canLoadMore && visibleCount + firstVisiblePosition >= totalCount) {
                            // Cleared before the request so later scroll events cannot fire it
                            // again. For example, visibleCount 10 and firstVisiblePosition 40
                            // against totalCount 50 gives 50 >= 50, so one load starts and paging
                            // stays off until the model emits true.
                            canLoadMore = false
                            viewModel.loadNotifications(false)
                        }
                    }
                }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is STARTED; they are cancelled when it stops
            // and restarted when it starts again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels an unfinished submit when a newer list arrives.
                    viewModel.items.collectLatest {
                        listAdapter.submitItems(it)
                    }
                }
                launch {
                    viewModel.refreshing.collectLatest {
                        // Runs only inside the view's lifecycle, so the binding is present here.
                        requireBinding.swipeRefreshLayout.isRefreshing = it
                    }
                }
                launch {
                    // Sets the shared flag that the scroll listener cleared, which turns paging
                    // back on.
                    viewModel.canLoadMore.collect {
                        canLoadMore = it
                    }
                }
                launch {
                    viewModel.openUrlEvents.collect {
                        AppLinksActivity.open(requireContext(), it)
                    }
                }
                launch {
                    viewModel.bottomDialogRequests.collect {
                        showBottomDialog(it)
                    }
                }
                launch {
                    viewModel.openSubsiteEvents.collect {
                        openFragment(SubsiteFragment.newInstance(it))
                    }
                }
                launch {
                    viewModel.toastEvents.collect {
                        showFragmentToastAny(it)
                    }
                }
                launch {
                    // Each reload event triggers a full reload; a newer event cancels the handling
                    // of the previous one.
                    viewModel.reloadEvents.collectLatest {
                        viewModel.loadNotifications(true)
                    }
                }
                launch {
                    viewModel.linkClickEvents.collect {
                        // The pair's two parts go to handleLink, and whatever result it reports is
                        // passed back to the model.
                        handleLink(it.first, it.second) { result -> viewModel.handleLinkResult(result) }
                    }
                }
            }
        }

        // The callback given to observeSubsiteData reloads the list from the start.
        observeSubsiteData { viewModel.loadNotifications(true) }
    }

    /**
     * Shows a bottom dialog offering to disable notifications
     */
    private fun showBottomDialog(position: Int) {
        // One sheet is reused: the first call creates it, and later calls dismiss it before items
        // are added and it is shown again.
        if (bottomSheet == null) {
            bottomSheet = OsnovaBottomSheetDialogFragment()
        } else {
            bottomSheet?.dismissSheet()
        }

        bottomSheet?.addItem(ActionTextListItem(data = ActionTextListItem.Data(
            titleRes = R.string.disable_notification_for_user,
            click = {
                viewModel.setNotificationsDisabled(position, true)
                bottomSheet?.dismiss()
            }
        )))

        // The show tag joins the sheet's tag with this class's canonical name.
        bottomSheet?.show(parentFragmentManager, bottomSheet?.tag + NotificationsFragmentOld::class.java.canonicalName)
    }

    override fun scrollToTop(): Boolean {
        // Returns true only when a view exists; otherwise nothing is touched and false tells the
        // caller no scroll happened.
        if (binding != null) {
            requireBinding.recyclerView.o1(0)
            requireBinding.toolbar.listener.reset()
            return true
        }

        return false
    }

    private fun onToolbarClick(v: View) {
        // Tapping the toolbar does the same as scrollToTop, and its Boolean result is ignored.
        scrollToTop()
    }

    private fun createListAdapter() = OsnovaListAdapter()
}
