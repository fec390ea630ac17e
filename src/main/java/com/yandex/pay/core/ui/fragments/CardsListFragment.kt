/*
 * Shows the card list screen with a header. Once the view exists, it binds the layout, wraps its
 * list in a CardsListView and lets the view model fill both the header and the list. The list is
 * redrawn whenever selectedPosition emits, and once directly at setup. The binding and the list
 * wrapper live only between onViewCreated and onDestroyView.
 */
package com.yandex.pay.core.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayCardsListFragmentBinding
import com.yandex.pay.core.di.CoreComponentHolder
import com.yandex.pay.core.extensions.lazyNone
import com.yandex.pay.core.ui.views.CardsListView
import com.yandex.pay.core.viewmodels.CardsListViewModel

internal class CardsListFragment : BaseFragment<CardsListViewModel>(R.layout.yandexpay_cards_list_fragment) {

    /**
     * Resolved from CoreComponentHolder on first use, and only its metrica is passed to the view
     * model factory.
     */
    private val coreComponent by lazyNone(CoreComponentHolder::get)
    override val viewModel by viewModels<CardsListViewModel> {
        CardsListViewModel.Factory(requireActivity().application, mainViewModel, coreComponent.metrica)
    }

    private var binding: YandexpayCardsListFragmentBinding? = null
    private var cardsListView: CardsListView? = null

    /**
     * Both getters throw IllegalArgumentException when used before onViewCreated or after
     * onDestroyView, when their fields are null.
     */
    private val requireBinding get() = requireNotNull(binding)
    private val requireCardsListView get() = requireNotNull(cardsListView)

    private fun updateCards() {
        viewModel.updateCardsList(requireCardsListView)
    }

    private fun bindHeader() {
        viewModel.updateHeader(requireBinding.yandexpayHeaderView)
    }

    override fun onDestroyView() {
        binding = null
        cardsListView = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = YandexpayCardsListFragmentBinding.bind(view)
        cardsListView = CardsListView(requireBinding.yandexpayCardsList)

        viewModel.selectedPosition.observe(viewLifecycleOwner) { updateCards() }
        bindHeader()

        updateCards()
    }

    companion object {
        fun newInstance() = CardsListFragment()
    }
}
