/*
 * Shows a paged list of job vacancies, driven by JobsModel, with a filter panel that is shown as
 * rows inside the same list. The model's items LiveData feeds the adapter, and a scroll listener
 * asks for more with load(false). Swipe-to-refresh and filter changes call loadJobs, which uses
 * load(true). FilterMenu builds one summary row per filter from currentFilters and the current
 * selections, and opens FiltersFragment when a row is clicked. The picked value comes back through
 * the result listener registered in onCreate, and both paths end in
 * StateChangedListener.onStateChanged.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.FragmentListBinding
import ru.galnelio.osnova.ktx.selectableItemBackground
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.model.JobsModel
import ru.galnelio.osnova.sdk.model.JobFilters
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.activity.AppLinksActivity
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.SummaryListItem
import ru.galnelio.osnova.view.listitem.TextListItem
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class JobsFragment : Hilt_JobsFragment(R.layout.fragment_list) {
    companion object {
        /**
         * Passed to every FiltersFragment and listened for in onCreate, so results from the filter
         * screens come back here.
         */
        private const val REQUEST_KEY_JOB_FILTERS = "filter-job-request-key"
    }

    @Inject
    lateinit var configuration: OsnovaConfiguration

    private var binding: FragmentListBinding? = null
    /**
     * Because of !!, any use between onDestroyView and the next onViewCreated throws a
     * NullPointerException.
     */
    private val requireBinding: FragmentListBinding get() = binding!!
    /**
     * Gates pagination. It is cleared as soon as a load(false) is sent and set again only by
     * canLoadMoreEvent, so each request waits for the model's answer.
     */
    private var canLoadMore = true
    /**
     * Flipped by the toolbar filter button. onStateChanged reads it to either show the filter rows
     * or pass an empty list.
     */
    private var filtersVisible = false
    /**
     * Assigned in onViewCreated. The result listener from onCreate and the view-model observers
     * read it, so they must not fire before the view exists.
     */
    private lateinit var filterMenu: FilterMenu
    private val viewModel by viewModels<JobsModel>()

    /**
     * Filter options are fetched only while currentFilters is null, so a refresh or filter change
     * reloads jobs without fetching the options again.
     */
    private fun loadJobs() {
        viewModel.load(true)
        if (viewModel.currentFilters() == null) viewModel.loadFilters()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so it outlives view recreation. The
        // bundle's "name" says which filter screen answered.
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_JOB_FILTERS, this) { key, bundle ->
            if (key == REQUEST_KEY_JOB_FILTERS) {
                when (bundle.get("name")) {
                    "filter-spec" -> {
                        // The map sends position to enabled, written into the selection list at
                        // that index. For example, {0=true, 2=false} sets positions 0 and 2 and
                        // leaves the rest unchanged.
                        val ids = bundle.get("ids") as HashMap<Int, Boolean>
                        ids.forEach { (index, enabled) ->
                            viewModel.selectedSpecializations()[index] = enabled
                        }
                    }
                    "filter-schedule" -> {
                        viewModel.selectSchedule(bundle.getLong("id"))
                    }
                    "filter-area" -> {
                        viewModel.selectArea(bundle.getLong("id"))
                    }
                    "filter-city" -> {
                        viewModel.selectCity(bundle.getLong("id"))
                    }
                }
                // Runs for every result with this key, even an unknown name. The true argument
                // rebuilds the rows and reloads jobs under the new selection.
                filterMenu.setDirty(true)
                filterMenu.listener.onStateChanged(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a lazy fragment field, not tied to the view, so the same instance is
        // attached again in the next onViewCreated.
        adapter.release()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        requireBinding.toolbar.listener.restore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListBinding.bind(view)

        WCompatUtil.Builder(view, requireBinding.refresh, requireBinding.toolbar).build()

        requireBinding.toolbar.setTitleRes(R.string.vacancies)
        requireBinding.toolbar.setOnClickListener { onBackPressed() }
        requireBinding.toolbar.setNavigationIcon(
            DrawableHelper.getTintedDrawable(
                requireContext(),
                R.drawable.osnova_theme_ic_nav_back, R.color.osnova_theme_skins_ButtonPrimaryDefault
            )
        )
        requireBinding.toolbar.setNavigationIconClickListener { navigateBack() }

        requireBinding.toolbar.addMenuItem(
            0, DrawableHelper.getTintedDrawable(
                requireContext(),
                R.drawable.osnova_theme_ic_nav_filter,
                R.color.osnova_theme_skins_ButtonPrimaryDefault
            ), R.string.filters
        ) {
            // Ignored until filter options exist. onStateChanged(false) only shows or hides the
            // rows and does not reload.
            if (viewModel.currentFilters() != null) {
                filtersVisible = !filtersVisible
                filterMenu.listener.onStateChanged(false)
            }
        }

        val manager = CustomLinearLayoutManager(requireContext())
        requireBinding.list.adapter = adapter
        requireBinding.list.itemAnimator = null
        requireBinding.list.layoutManager = manager
        requireBinding.list.addItemDecoration(AppItemDecoration(requireContext()))
        // The toolbar's listener also watches list scrolling. onBackPressed and onResume later use
        // the state it keeps.
        requireBinding.list.addOnScrollListener(requireBinding.toolbar.listener)
        requireBinding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var visibleItemCount = 0
            private var totalItemCount = 0
            private var firstVisibleItem = 0
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls are checked. Upward or zero-distance callbacks never
                // request a page.
                if (dy <= 0) return
                visibleItemCount = manager.T()
                totalItemCount = manager.i0()
                firstVisibleItem = manager.j2()
                // The first two manager values summed are compared against the third. Clearing
                // canLoadMore first makes a burst of scroll callbacks send a single load(false).
                if (canLoadMore && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                    canLoadMore = false
                    viewModel.load(false)
                }
            }
        })

        requireBinding.refresh.setOnRefreshListener { loadJobs() }
        requireBinding.refresh.setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
        requireBinding.refresh.setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
        requireBinding.refresh.setSwipeAnimations(configuration.emptyCounters())

        // Single listener for every filter path: the button, result delivery, reset clicks and
        // filtersEvent.
        filterMenu = FilterMenu(object : JobsFragment.StateChangedListener {
            override fun onStateChanged(reload: Boolean) {
                // With filtersVisible false this passes an empty list, which removes the filter
                // rows.
                viewModel.showFilterItems(if (filtersVisible) filterMenu.buildItems() else listOf())
                if (reload) loadJobs()

                // Runs in the view lifecycle scope, so the delayed onBackPressed is dropped if the
                // view is destroyed within those 100 ms.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    onBackPressed()
                }
            }

            // The filters argument is not read. The buttons are rebuilt from
            // viewModel.currentFilters.
            override fun onFiltersChanged(filters: JobFilters) {
                updateFilterButtons()
            }
        })

        bindViewModel(viewModel)
        // Same start-up as loadJobs: a load(true) here, plus a filter fetch at the end of this
        // method if none are held.
        viewModel.initialize()
        viewModel.load(true)
        viewModel.items().observe(viewLifecycleOwner) { list -> adapter.submitItems(list, true) }
        // Each delivered filter set first resets the selections, then refreshes the toolbar button
        // state.
        viewModel.filtersEvent().observe(viewLifecycleOwner, EventObserver { filters ->
            viewModel.resetFilters()
            filterMenu.listener.onFiltersChanged(filters)
        })
        viewModel.refreshingEvent()
            .observe(viewLifecycleOwner, EventObserver { state -> requireBinding.refresh.isRefreshing = state })
        // Re-arms or disarms the scroll-driven paging after each page request.
        viewModel.canLoadMoreEvent().observe(viewLifecycleOwner, EventObserver { loadMore -> canLoadMore = loadMore })
        // The entry id is passed on as a string.
        viewModel.openEntryEvent().observe(viewLifecycleOwner, EventObserver { id ->
            AppLinksActivity.openEntry(requireContext(), id.toString())
        })

        if (viewModel.currentFilters() == null) viewModel.loadFilters()
    }

    /**
     * Returns true only when the toolbar listener reports a scrolled state. In that case it calls
     * list.o1(0) and resets the listener; otherwise nothing changes.
     */
    override fun onBackPressed(): Boolean {
        val canGoBack = requireBinding.toolbar.listener.isScrolled()
        if (canGoBack) {
            requireBinding.list.o1(0)
            requireBinding.toolbar.listener.reset()
        }
        return canGoBack
    }

    private val adapter by lazy { OsnovaListAdapter() }

    private fun updateFilterButtons() {
        // The filter button is enabled and given a selectable background only once filter options
        // exist. Otherwise the background is set to null.
        requireBinding.toolbar.getMenuItem(0)?.isEnabled = viewModel.currentFilters() != null
        requireBinding.toolbar.getMenuItem(0)?.background =
            viewModel.currentFilters()?.let { requireContext().selectableItemBackground() }
    }

    /**
     * Inner class so its click handlers can use the fragment's viewModel and getString.
     */
    private inner class FilterMenu(val listener: JobsFragment.StateChangedListener) {

        fun setDirty(value: Boolean) {
        }

        /**
         * Row order is a space, then specialization, schedule, area and city, then reset and a
         * closing space. Each filter row appears only when its option list is non-empty.
         */
        fun buildItems(): List<OsnovaListItem> {
            val items = mutableListOf<OsnovaListItem>()
            items.add(
                SpaceListItem(
                    SpaceListItem.Data(
                        colorRes = R.color.osnova_theme_skins_Background,
                        spaceHeight = R.dimen.vertical_space
                    )
                )
            )
            if (viewModel.currentFilters()?.specializations?.isNotEmpty() == true) {
                // Keeps the titles at enabled positions. For example, selections [true, false,
                // true] over titles A, B, C give [A, C], so the row shows "A и др.".
                val actual = viewModel.selectedSpecializations().mapIndexed { index, enabled ->
                    if (enabled) viewModel.currentFilters()?.specializations?.get(index)?.title else null
                }.filterNotNull().toTypedArray()

                val specs = when {
                    actual.isEmpty() -> getString(R.string.filter_specialization_any)
                    actual.size == 1 -> actual.first()
                    else -> actual.first() + " и др."
                }

                items.add(SummaryListItem(SummaryListItem.Data(R.string.filter_specialization, specs)).apply {
                    setClickListener { onSpecializationClick(this@JobsFragment, it) }
                })
            }
            if (viewModel.currentFilters()?.schedule?.isNotEmpty() == true) {
                // Looks up the option matching scheduleId. With no match it shows the "any"
                // string. Area below works the same way.
                val schedule = viewModel.currentFilters()?.schedule?.firstOrNull {
                    it.id == viewModel.scheduleId()
                }?.title?.trim() ?: getString(R.string.filter_employment_type_any)

                items.add(SummaryListItem(SummaryListItem.Data(R.string.filter_employment_type, schedule)).apply {
                    setClickListener { onScheduleClick(this@JobsFragment, it) }
                })
            }
            if (viewModel.currentFilters()?.area?.isNotEmpty() == true) {
                val area = viewModel.currentFilters()?.area?.firstOrNull {
                    it.id == viewModel.areaId()
                }?.title?.trim() ?: getString(R.string.filter_work_place_any)

                items.add(SummaryListItem(SummaryListItem.Data(R.string.filter_work_place, area)).apply {
                    setClickListener { onAreaClick(this@JobsFragment, it) }
                })
            }
            if (viewModel.currentFilters()?.cities?.isNotEmpty() == true) {
                // Unlike schedule and area, an unmatched city shows the first city's title instead
                // of an "any" string.
                val city = viewModel.currentFilters()?.cities?.firstOrNull {
                    it.id == viewModel.cityId()
                }?.title?.trim() ?: viewModel.currentFilters()?.cities?.get(0)?.title

                items.add(SummaryListItem(SummaryListItem.Data(R.string.filter_city, city)).apply {
                    setClickListener { onCityClick(this@JobsFragment, it) }
                })
            }
            // Reset row; its click goes to onResetClick with this menu.
            items.add(TextListItem(TextListItem.Data(
                text = R.string.filter_reset, textColorRes = R.color.osnova_theme_skins_ButtonPrimaryDefault
            )).apply { setClickListener { onResetClick(this@JobsFragment, this@FilterMenu, it) } })
            items.add(
                SpaceListItem(
                    SpaceListItem.Data(
                        colorRes = R.color.osnova_theme_skins_Background,
                        spaceHeight = R.dimen.vertical_space
                    )
                )
            )
            return items
        }

        private fun onSpecializationClick(fragment: JobsFragment, v: View) {
            // toList hands FiltersFragment a separate list, so edits there do not change the
            // model's selection list directly.
            val filter = FiltersFragment.Filter(
                "filter-spec",
                R.string.filter_specialization,
                viewModel.currentFilters()?.specializations,
                mutableList = viewModel.selectedSpecializations().toList()
            )
            fragment.openFragment(FiltersFragment.newInstance(REQUEST_KEY_JOB_FILTERS, filter))
        }

        private fun onScheduleClick(fragment: JobsFragment, v: View) {
            // Preselects the chosen schedule, or the first option when none is chosen. Area and
            // city follow the same rule.
            val filter = FiltersFragment.Filter(
                "filter-schedule",
                R.string.filter_employment_type,
                viewModel.currentFilters()?.schedule,
                id = viewModel.scheduleId() ?: viewModel.currentFilters()?.schedule?.firstOrNull()?.id
            )
            fragment.openFragment(FiltersFragment.newInstance(REQUEST_KEY_JOB_FILTERS, filter))
        }

        private fun onAreaClick(fragment: JobsFragment, v: View) {
            val filter = FiltersFragment.Filter(
                "filter-area",
                R.string.filter_work_place,
                viewModel.currentFilters()?.area,
                id = viewModel.areaId() ?: viewModel.currentFilters()?.area?.firstOrNull()?.id
            )
            fragment.openFragment(FiltersFragment.newInstance(REQUEST_KEY_JOB_FILTERS, filter))
        }

        private fun onCityClick(fragment: JobsFragment, v: View) {
            val filter = FiltersFragment.Filter(
                "filter-city",
                R.string.filter_city,
                viewModel.currentFilters()?.cities,
                id = viewModel.cityId() ?: viewModel.currentFilters()?.cities?.firstOrNull()?.id
            )
            fragment.openFragment(FiltersFragment.newInstance(REQUEST_KEY_JOB_FILTERS, filter))
        }

        /**
         * Clears the selections, then reloads jobs and rebuilds the rows through
         * onStateChanged(true).
         */
        private fun onResetClick(fragment: JobsFragment, menu: FilterMenu, v: View) {
            fragment.viewModel.resetFilters()
            menu.listener.onStateChanged(true)
        }
    }

    /**
     * reload tells the implementation whether to call loadJobs after updating the filter rows.
     */
    interface StateChangedListener {
        fun onStateChanged(reload: Boolean)
        fun onFiltersChanged(filters: JobFilters)
    }
}
