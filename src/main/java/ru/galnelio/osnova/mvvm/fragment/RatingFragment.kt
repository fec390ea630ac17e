package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentLceInnerBinding
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.storage.RatingsRepo
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.listitem.RatingItemV2ListItem
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

/**
 * One tab of the ratings: the stored ratings of the "tag" argument and the "tabTag" tab, one row
 * per subsite in their stored order.
 */
@Suppress("LateinitUsage")
@AndroidEntryPoint(BaseFragment::class)
class RatingFragment : Hilt_RatingFragment(R.layout.fragment_lce_inner) {

    @Inject
    lateinit var ratingsRepo: RatingsRepo

    @Inject
    lateinit var subscribeUseCase: SubsiteSubscribeUseCase

    private var binding: FragmentLceInnerBinding? = null
    private val listAdapter = ListAdapter()

    private val tag: String get() = requireArguments().getString(ARG_TAG).orEmpty()
    private val tabTag: String get() = requireArguments().getString(ARG_TAB_TAG).orEmpty()

    private val rowListener = object : RatingItemV2ListItem.Listener {
        override fun onSubsiteClick(subsite: DBSubsite) {
            findNavController().navigateWithDefaultOptions(GraphsDirections.subsite(subsite.id))
        }

        // The row shows the new state only once the server has taken it.
        override fun onSubscriptionChange(
            subsiteId: Int,
            alias: String,
            currentState: Boolean,
            callback: (subscribed: Boolean) -> Unit
        ) {
            viewLifecycleOwner.lifecycleScope.launch {
                val result = subscribeUseCase(SubsiteSubscribeUseCase.Params(subsiteId, !currentState))
                callback(if (result is Either.Success) !currentState else currentState)
            }
        }

        override fun onAuthRequired() {
            findNavController().navigateWithDefaultOptions(GraphsDirections.rootAuth())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLceInnerBinding.bind(view)
        this.binding = binding

        // Nothing to pull: the ratings come from storage.
        binding.refreshLayout.isEnabled = false
        binding.lceView.loadingType = LCEView.LoadingType.ProgressBar
        binding.lceView.setState(LCEView.State.Loading)

        binding.recyclerView.apply {
            adapter = listAdapter
            itemAnimator = null
            layoutManager = CustomLinearLayoutManager(requireContext())
            addItemDecoration(AppItemDecoration(requireContext()))
            addOnScrollListener(binding.toolbarDivider.listener)
        }

        ratingsRepo.observeRatings(tag, tabTag).observe(viewLifecycleOwner) { ratings ->
            listAdapter.submitList(
                ratings.map { RatingItemV2ListItem(ratingPOJO = it, listener = rowListener, auth = auth) }
            )
            binding.lceView.setState(if (ratings.isEmpty()) LCEView.State.Empty else LCEView.State.Content())
        }
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_TAG = "tag"
        const val ARG_TAB_TAG = "tabTag"

        fun newInstance(tag: String, tabTag: String) = RatingFragment().apply {
            arguments = bundleOf(ARG_TAG to tag, ARG_TAB_TAG to tabTag)
        }
    }
}
