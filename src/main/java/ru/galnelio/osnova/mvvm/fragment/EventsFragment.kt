/*
 * Shows a list of events with pull-to-refresh, paging on scroll and a filter panel that is drawn
 * as list items inside the same list. The fragment passes loading and filter actions to
 * EventsModel and renders what its LiveData emits: items go to the adapter, refreshing drives the
 * spinner, hasMore re-arms paging and openEntries launches an entry screen. Filter choices come
 * back from FiltersFragment as a fragment result under a shared request key. They are written into
 * the model, and then the inner FilterMenu rebuilds the filter items and triggers a reload. The
 * binding exists only between onViewCreated and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.FragmentListBinding
import ru.galnelio.osnova.ktx.backgroundDrawable
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.model.EventsModel
import ru.galnelio.osnova.sdk.model.EventFilters
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.activity.AppLinksActivity
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.SummaryListItem
import ru.galnelio.osnova.view.listitem.TextListItem
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class EventsFragment : BaseFragment(R.layout.fragment_list) {
    @Inject lateinit var configuration: OsnovaConfiguration

    private var binding: FragmentListBinding? = null
    /**
     * Throws if read outside the view's lifetime, because binding is cleared in onDestroyView;
     * onResume, the observers and the delayed coroutine all rely on the view existing.
     */
    private val requireBinding get() = binding!!

    private val viewModel: EventsModel by viewModels()

    /**
     * Paging gate: true at start, set false as soon as a next page is requested, and set back only
     * by the model's hasMore event, so repeated scroll callbacks cannot request the same page
     * twice.
     */
    private var moreAvailable = true

    private lateinit var filterMenu: FilterMenu
    /**
     * Whether the filter items are shown; toggled by the toolbar filter button and read each time
     * FilterMenu's listener rebuilds the panel.
     */
    private var filterOpen = false

    /**
     * Lazy, so one adapter instance outlives view recreation; onDestroyView releases it and the
     * next onViewCreated attaches it again.
     */
    private val adapter by lazy { OsnovaListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so results keep arriving across view
        // recreation; the same key string is handed to FiltersFragment.newInstance in FilterMenu.
        parentFragmentManager.setFragmentResultListener("filter-events-request-key", this) { requestKey, result ->
            onFilterResult(requestKey, result)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.release()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        requireBinding.toolbar.listener.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListBinding.bind(view)

        WCompatUtil.Builder(view, requireBinding.refresh, requireBinding.toolbar)
            .build()

        requireBinding.toolbar.setTitleRes(R.string.events)
        requireBinding.toolbar.setOnClickListener { onCloseClick(it) }

        val context = requireContext()
        val navIcon = DrawableHelper.getTintedDrawable(context, R.drawable.osnova_theme_ic_nav_back, R.color.osnova_theme_skins_ButtonPrimaryDefault)
        requireBinding.toolbar.setNavigationIcon(navIcon)
        requireBinding.toolbar.setNavigationIconClickListener { navigateBack() }

        val filterIcon = DrawableHelper.getTintedDrawable(context, R.drawable.osnova_theme_ic_nav_filter, R.color.osnova_theme_skins_ButtonPrimaryDefault)
        requireBinding.toolbar.addButton(
            group = 0,
            icon = filterIcon,
            stringResId = R.string.filters,
        ) {
            // The button does nothing until filters are loaded. Passing false rebuilds or clears
            // the filter items without reloading events, so toggling the panel keeps the current
            // list.
            if (viewModel.filters != null) {
                filterOpen = !filterOpen
                filterMenu.listener.onStateChanged(false)
            }
        }

        val manager = CustomLinearLayoutManager(requireContext())

        requireBinding.list.adapter = adapter
        requireBinding.list.itemAnimator = null
        requireBinding.list.layoutManager = manager
        requireBinding.list.addItemDecoration(AppItemDecoration(requireContext()))
        // The same toolbar listener is resumed in onResume and queried for selection mode in
        // closeSelectionMode.
        requireBinding.list.addOnScrollListener(requireBinding.toolbar.listener)

        requireBinding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var visibleCount: Int = 0
            private var firstVisible: Int = 0
            private var totalCount: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // When scroll down
                if (dy > 0) {
                    firstVisible = manager.j2()
                    visibleCount = manager.T()
                    totalCount = manager.i0()
                    // Only downward scrolls reach this check. When the first two values read from
                    // manager add up to at least the third, the gate is cleared before the
                    // request, so later scroll events are ignored until hasMore re-arms it. For
                    // example, 40, 10 and 50 give 50 >= 50 and load the next page.
                    if (this@EventsFragment.moreAvailable) {
                        if (firstVisible + visibleCount >= totalCount) {
                            this@EventsFragment.moreAvailable = false
                            viewModel.loadEvents(reset = false)
                        }
                    }
                }
            }
        })

        requireBinding.refresh.setOnRefreshListener { onRefresh() }
        requireBinding.refresh.setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
        requireBinding.refresh.setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
        requireBinding.refresh.setSwipeAnimations(configuration.emptyCounters)

        filterMenu = FilterMenu(object : StateChangedListener {
            // The single path that refreshes the panel: it publishes the built items when
            // filterOpen is true, or an empty list otherwise. It reloads events only when expanded
            // is true, and after 100 ms leaves toolbar selection mode.
            override fun onStateChanged(expanded: Boolean) {
                val items = if (filterOpen) filterMenu.buildItems() else emptyList()
                viewModel.setFilterItems(items)
                if (expanded) reloadEvents()
                // Runs in the view lifecycle scope, so the delayed call is cancelled if the view
                // is destroyed first, when requireBinding could no longer be read.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    closeSelectionMode()
                }
            }

            override fun onFiltersChanged(filters: EventFilters) {
                updateFilterButton()
            }
        })

        bindViewModel(viewModel)

        // The first page is requested before the observers are attached; LiveData hands its latest
        // value to an observer when observation starts.
        viewModel.loadEvents(reset = true)
        viewModel.items.observe(viewLifecycleOwner) { onItemsChanged(it) }
        viewModel.filtersLiveData.observe(viewLifecycleOwner, EventObserver { filters ->
            viewModel.resetFilters()
            filterMenu.listener.onFiltersChanged(filters)
        })
        viewModel.refreshing.observe(viewLifecycleOwner, EventObserver {
            requireBinding.refresh.isRefreshing = it
        })
        viewModel.hasMore.observe(viewLifecycleOwner, EventObserver {
            moreAvailable = it
        })
        viewModel.openEntries.observe(viewLifecycleOwner, EventObserver {
            AppLinksActivity.openEntry(requireContext(), it.toString())
        })

        // The model outlives view recreation, so filters already fetched are reused and are
        // requested only while none are held.
        if (viewModel.filters == null) {
            viewModel.loadFilters()
        }
    }

    private fun onFilterResult(requestKey: String, result: Bundle) {
        if (requestKey == "filter-events-request-key") {
            // The name field tells which dialog answered. The specialization dialog returns a map
            // from specialization index to selected flag, which is merged entry by entry into
            // specializationFlags. The city dialog returns a single id. For any other name nothing
            // is stored, yet the panel still rebuilds and events reload below.
            when (result.get("name")) {
                "filter-spec" -> {
                    val ids = result.get("ids") as HashMap<Int, Boolean>
                    ids.forEach { viewModel.specializationFlags[it.key] = it.value }
                }
                "filter-city" -> {
                    viewModel.selectCity(result.getLong("id"))
                }
            }
            filterMenu.setExpanded(true)
            // Passing true reloads events with the new selection as well as rebuilding the filter
            // items.
            filterMenu.listener.onStateChanged(true)
        }
    }

    private fun reloadEvents() {
        viewModel.loadEvents(reset = true)
        if (viewModel.filters == null) {
            viewModel.loadFilters()
        }
    }

    private fun onCloseClick(view: View?) {
        closeSelectionMode()
    }

    private fun onRefresh() {
        reloadEvents()
    }

    private fun onItemsChanged(items: List<OsnovaListItem>) {
        adapter.submitItems(items, animate = true)
    }

    private fun updateFilterButton() {
        // Button 0 is enabled, and given a background, only while the model holds filters.
        requireBinding.toolbar.toolbarButton(0)?.let {
            it.isEnabled = viewModel.filters != null
        }
        requireBinding.toolbar.toolbarButton(0)?.background =
            if (viewModel.filters != null) {
                requireContext().backgroundDrawable()
            } else {
                null
            }
    }

    /**
     * Returns false when the toolbar is not in selection mode, so callers can tell whether
     * anything was closed. Otherwise it calls o1(0) on the list, leaves selection mode and returns
     * true.
     */
    override fun closeSelectionMode(): Boolean {
        if (!requireBinding.toolbar.listener.isSelectionMode) return false
        requireBinding.list.o1(0)
        requireBinding.toolbar.listener.exitSelectionMode()
        return true
    }

    private inner class FilterMenu(
        val listener: StateChangedListener
    ) {

        private fun onSpecializationClick(view: View?) {
            val filter = FiltersFragment.Filter(
                id = "filter-spec",
                hintResId = R.string.filter_specialization,
                items = viewModel.filters?.specializations,
                currentIds = viewModel.specializationFlags.toList(),
            )
            openFragment(FiltersFragment.newInstance("filter-events-request-key", filter))
        }

        private fun onCityClick(view: View?) {
            val filter = FiltersFragment.Filter(
                id = "filter-city",
                hintResId = R.string.filter_city,
                items = viewModel.filters?.cities,
                currentId = viewModel.cityId ?: viewModel.filters?.cities?.firstOrNull()?.id,
            )
            openFragment(FiltersFragment.newInstance("filter-events-request-key", filter))
        }

        private fun onResetClick(view: View?) {
            // Clears the selections, then reloads events through onStateChanged(true), which also
            // rebuilds the panel.
            viewModel.resetFilters()
            listener.onStateChanged(true)
        }

        /**
         * Builds the panel top to bottom: spacer, specialization summary, city summary, reset row,
         * spacer. Each summary is skipped when its list in the model's filters is null or empty.
         */
        fun buildItems(): List<OsnovaListItem> {
            val items = mutableListOf<OsnovaListItem>()

            items += SpaceListItem(
                SpaceListItem.Data(
                    backgroundResId = R.color.osnova_theme_skins_Background,
                    heightDimenResId = R.dimen.vertical_space
                )
            )

            if (!viewModel.filters?.specializations.isNullOrEmpty()) {
                // Flag i selects specializations[i]. The selected titles collapse to the "any"
                // string when there are none, to the title itself when there is one, or to the
                // first title plus a fixed suffix otherwise. For example, flags [true, false,
                // true] over A, B, C give A with the suffix.
                val value = viewModel.specializationFlags.mapIndexed { index, value ->
                    if (value) {
                        viewModel.filters?.specializations?.get(index)
                    } else {
                        null
                    }
                }.map { it?.title }.filterNotNull().toTypedArray().let {
                    when {
                        it.isEmpty() -> getString(R.string.filter_specialization_any)
                        it.size == 1 -> it.first()
                        else -> it.first() + " и др."
                    }
                }
                items += SummaryListItem(
                    SummaryListItem.Data(
                        titleResId = R.string.filter_specialization,
                        value = value
                    )
                ).apply {
                    setClickListener(::onSpecializationClick)
                }
            }

            if (!viewModel.filters?.cities.isNullOrEmpty()) {
                // Takes the trimmed title of the city whose id equals cityId. When none matches,
                // including when cityId is null, it uses the first city's title untrimmed.
                val title = viewModel.filters
                    ?.cities
                    ?.find { it.id == viewModel.cityId }
                    ?.title
                    ?.trim()
                    ?: viewModel.filters?.cities?.get(0)?.title

                items += SummaryListItem(
                    SummaryListItem.Data(
                        titleResId = R.string.filter_city,
                        value = title
                    )
                ).apply {
                    setClickListener(::onCityClick)
                }
            }

            items += TextListItem(TextListItem.Data(
                valueResId = R.string.filter_reset,
                colorResId = R.color.osnova_theme_skins_ButtonPrimaryDefault
            )).apply {
                setClickListener(::onResetClick)
            }

            items += SpaceListItem(
                SpaceListItem.Data(
                    backgroundResId = R.color.osnova_theme_skins_Background,
                    heightDimenResId = R.dimen.vertical_space,
                )
            )

            return items
        }

        fun setExpanded(expanded: Boolean) {}
    }

    /**
     * Callbacks of FilterMenu, implemented inline in onViewCreated: a state change rebuilds the
     * panel, and a filters change refreshes the toolbar filter button.
     */
    interface StateChangedListener {
        fun onStateChanged(expanded: Boolean)
        fun onFiltersChanged(filters: EventFilters)
    }

    companion object
}
