/*
 * Shows a paged list for one subsite, whose id comes from the fragment arguments and is handed to
 * an injected factory that builds the view model. Creating the view starts a load with true, and
 * refresh does the same; scrolling down to the end asks for the next page with false. The scroll
 * listener and the view model's canLoadMore event share the canLoadMore flag, so no further page
 * is requested until the view model reports again.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.databinding.FragmentListInsideBinding
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.model.SubsiteJobsModel
import ru.galnelio.osnova.view.activity.AppLinksActivity
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class SubsiteJobsFragment :
    SubsiteChildFragment,
    BaseFragment(R.layout.fragment_list_inside) {

    companion object {
        fun newInstance(subsiteId: Int) = SubsiteJobsFragment().apply {
            arguments = bundleOf("subsiteId" to subsiteId)
        }
    }

    @Inject
    lateinit var factory: SubsiteJobsModel.Factory

    private var binding: FragmentListInsideBinding? = null

    private val subsiteId: Int by argumentDelegate()

    private val viewModel: SubsiteJobsModel by assistedViewModels {
        factory.create(subsiteId)
    }

    private val adapter by lazy {
        OsnovaListAdapter()
    }

    /**
     * Starts true so the first scroll to the end can request a page; the scroll listener clears it
     * and only the canLoadMore event sets it again.
     */
    private var canLoadMore = true

    override fun refresh() {
        viewModel.load(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.release()
        // Dropping the binding stops the fragment from holding the destroyed view, while the
        // adapter field lives on for the next view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListInsideBinding.bind(view)
        val layoutManager = CustomLinearLayoutManager(requireContext())
        with(binding!!.recyclerView) {
            setAdapter(this@SubsiteJobsFragment.adapter)
            itemAnimator = null
            setLayoutManager(layoutManager)
            addItemDecoration(AppItemDecoration(requireContext()))
            // Requests the next page once the end of the list is reached while scrolling down
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var visibleItemCount = 0
                private var totalItemCount = 0
                private var firstVisibleItem = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls are checked, so scrolling up never triggers loading.
                    if (dy > 0) {
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        // With 5 children shown from position 15 out of 20 items, 5 + 15 >= 20, so
                        // the end is reached and one page is requested.
                        if (canLoadMore && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                            canLoadMore = false
                            viewModel.load(false)
                        }
                    }
                }
            })
        }

        observeViewModel(viewModel)
        // Runs each time the view is created, so a recreated view reloads from the start.
        viewModel.load(true)
        viewModel.items().observe(viewLifecycleOwner) {
            adapter.submitItems(it, true)
        }

        viewModel.loading().observe(viewLifecycleOwner, EventObserver<Boolean> { })
        viewModel.canLoadMore().observe(viewLifecycleOwner, EventObserver {
            canLoadMore = it
        })

        viewModel.entryToOpen().observe(viewLifecycleOwner, EventObserver {
            // The emitted value is turned into a string before opening the entry.
            AppLinksActivity.openEntry(requireContext(), it.toString())
        })
    }
}
