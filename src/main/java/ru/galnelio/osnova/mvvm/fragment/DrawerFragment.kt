/*
 * Shows the drawer's paged list and passes clicks in it to the host activity. Once the view
 * exists, the adapter is attached and three coroutines, live only while the view is STARTED, feed
 * DrawerModel's paging data into the adapter and send cell and subsite clicks to Main, closing the
 * drawer after each. A subsite change reloads the user and refreshes the list.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.adapter.paging.PagingItemDecoration
import ru.galnelio.osnova.adapter.paging.PagingListAdapter
import ru.galnelio.osnova.databinding.FragmentDrawerBinding
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.mvvm.model.DrawerModel

@AndroidEntryPoint
class DrawerFragment : Hilt_DrawerFragment(R.layout.fragment_drawer) {
    private val viewModelLazy: Lazy<DrawerModel> = viewModels()
    private val pagingAdapterLazy: Lazy<PagingListAdapter> = lazy { PagingListAdapter() }

    private var _binding: FragmentDrawerBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, since _binding is only set
     * between them.
     */
    private val binding get() = _binding!!

    private val viewModel: DrawerModel get() = viewModelLazy.value
    private val pagingAdapter: PagingListAdapter get() = pagingAdapterLazy.value

    /**
     * Asks the model to load the user again and makes the adapter refresh its paged data.
     */
    fun reloadData() {
        viewModel.loadUser()
        pagingAdapter.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDrawerBinding.bind(view)

        binding.list.apply {
            adapter = pagingAdapter
            itemAnimator = null
            addItemDecoration(PagingItemDecoration(requireContext()))
        }

        this.viewLifecycleOwner.lifecycleScope.launch {
            // Each collector is cancelled when the view stops and started again when it restarts,
            // so no click or page reaches a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModelLazy.value.getItems()
                        .collect(pagingAdapter::submitData)
                }
                launch {
                    // If the activity is not Main, the click is dropped and the drawer stays open.
                    viewModelLazy.value.getCellClicks().collect { cell ->
                        val main = requireActivity() as? Main
                        main?.cellClickFlow()?.emit(cell)
                        main?.closeDrawer()
                    }
                }
                launch {
                    viewModelLazy.value.getSubsiteClicks().collect { subsiteId ->
                        val main = requireActivity() as? Main
                        main?.subsiteClickFlow()?.emit(subsiteId)
                        main?.closeDrawer()
                    }
                }
            }
        }

        setOnSubsiteChangedListener { _: DBSubsite -> reloadData() }
    }
}
