/*
 * Shows one subsite's events as a paged list, loading the first page when the view is created and
 * asking for more as the user scrolls down. The view model is built by the injected factory from
 * the subsite id. The fragment observes the view model's items, load-more flag and link clicks.
 * The local loadMoreEnabled flag is cleared before each page request and set again only when the
 * view model emits it, so further scrolling cannot send duplicate requests while a page is
 * loading.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.databinding.FragmentListInsideBinding
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.model.SubsiteEventsModel
import ru.galnelio.osnova.view.activity.AppLinksActivity
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

class SubsiteEventsFragment : Hilt_SubsiteEventsFragment(R.layout.fragment_list_inside), SubsiteChildFragment {
    @Inject
    lateinit var factory: SubsiteEventsModel.Factory
    private var _binding: FragmentListInsideBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; at any other time the getter throws.
     */
    private val binding: FragmentListInsideBinding
        get() = _binding!!

    private val subsiteId: Int by argumentDelegate()

    private val viewModel: SubsiteEventsModel by assistedViewModels {
        factory.create(subsiteId)
    }

    private val adapter by lazy { OsnovaListAdapter() }

    /**
     * Guards paging: set to false here before each page request and restored from the view model's
     * loadMoreEnabled events.
     */
    private var loadMoreEnabled = true

    override fun refresh() {
        // Restarts loading from the first page as a new session, unlike the scroll listener, which
        // appends pages.
        viewModel.load(isNewSession = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the adapter is released and the binding dropped
        // here.
        adapter.release()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentListInsideBinding.bind(view)

        val manager = CustomLinearLayoutManager(requireContext())

        // Init RecyclerView
        binding.recyclerView.apply {
            adapter = this@SubsiteEventsFragment.adapter
            itemAnimator = null
            layoutManager = manager
            addItemDecoration(AppItemDecoration(requireContext()))
            // Requests the next page once the end of the list is reached
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var totalCount = 0
                private var visibleCount = 0
                private var lastVisibleCount = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Upward and purely horizontal scrolls never trigger paging.
                    if (dy <= 0) return
                    visibleCount = manager.childCount
                    totalCount = manager.itemCount
                    lastVisibleCount = manager.findFirstVisibleItemPosition()
                    // Fires when the last visible row reaches the end of the list, e.g. 10
                    // children from position 40 with 50 items gives 50 >= 50.
                    if (loadMoreEnabled && visibleCount + lastVisibleCount >= totalCount) {
                        loadMoreEnabled = false
                        viewModel.load(isNewSession = false)
                    }
                }
            })
        }

        // Prepare communication
        bindViewModel(viewModel)

        // Setup viewModel
        viewModel.load(true)

        // Handle updates
        viewModel.items.observe(viewLifecycleOwner, ::updateItems)
        viewModel.isRefreshing.observe(viewLifecycleOwner, EventObserver {
        })
        viewModel.loadMoreEnabled.observe(viewLifecycleOwner, EventObserver {
            loadMoreEnabled = it
        })

        // Handle clicks
        viewModel.linkClicks.observe(viewLifecycleOwner, EventObserver {
            AppLinksActivity.openEntry(requireContext(), it.toString())
        })
    }

    private fun updateItems(list: List<Any>) {
        adapter.submitItems(list, true)
    }

    companion object {
        fun create(subsiteId: Int) = SubsiteEventsFragment().apply {
            // Puts the id in the arguments so it is kept when the fragment is recreated.
            arguments = bundleOf("subsiteId" to subsiteId)
        }
    }
}
