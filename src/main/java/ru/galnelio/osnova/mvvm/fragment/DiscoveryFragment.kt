/*
 * Shows the discovery feed from DiscoveryModel in a pull-to-refresh list, with a toolbar search
 * field that opens SearchFragment and view-model events that open tag or link screens.
 * onViewCreated creates the binding, wires the widgets and subscribes to the model's LiveData with
 * viewLifecycleOwner; onDestroyView releases the list and clears the binding, so view access is
 * only valid between those two calls. The adapter lives as long as the fragment and is paused and
 * resumed with it, while network state decides whether the loading view shows progress, an error
 * or nothing.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.databinding.FragmentListV2Binding
import ru.galnelio.osnova.ktx.hideKeyboard
import ru.galnelio.osnova.ktx.resetConfiguration
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.model.DiscoveryModel
import ru.galnelio.osnova.mvvm.model.DiscoveryModel.NetworkState.Status
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class DiscoveryFragment : Hilt_DiscoveryFragment(R.layout.fragment_list_v2) {
    @Inject lateinit var configuration: OsnovaConfiguration

    private var _binding: FragmentListV2Binding? = null
    /**
     * Throws when read before onViewCreated or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding: FragmentListV2Binding get() = _binding!!
    private val viewModel: DiscoveryModel by viewModels()
    /**
     * Created on first use and kept across view recreation; its itemCount is also read to decide
     * how a failed load is shown.
     */
    private val adapter by lazy { OsnovaListAdapter() }

    @Suppress("UNUSED_PARAMETER")
    private fun onToolbarClick(view: View) {
        scrollToTop()
    }

    private fun onRefresh() = viewModel.refresh()

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The length check runs on the untrimmed text, so "ab " (length 3) passes and becomes the
        // query "ab". Any other action returns false, leaving it to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && view.text.length > 2) {
            val query = view.text.toString().trim()
            // The query is read before this line because clearing the field empties the text the
            // listener received.
            binding.toolbarSearchEditText.setText(null)
            binding.toolbarSearchEditText.clearFocus()

            val fragment = SearchFragment.newInstance(R.string.overview, query)

            showFragment(fragment, SearchFragment.fragmentTag)
            return true
        }

        return false
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSearchCancelClick(view: View) {
        binding.toolbarSearchEditText.setText(null)
        // Clearing the text also fires afterTextChanged, which hides the cancel button again.
        binding.toolbarSearchEditText.hideKeyboard()
    }

    /**
     * Written as an expression; statuses other than the three handled fall through to Unit.
     */
    private fun onNetworkStateChanged(state: DiscoveryModel.NetworkState) = when (state.status) {
        Status.SUCCESS -> {
            binding.swipeRefresh.isRefreshing = false
            binding.loadingView.hide()
        }
        Status.FAILED -> {
            binding.swipeRefresh.isRefreshing = false
            // The error view appears only when nothing is listed; if earlier items are on screen,
            // a failed refresh keeps them and just hides the loader.
            when (adapter.itemCount == 0) {
                true -> binding.loadingView.showError(R.string.error_loading_wrong) { onRetryClick(it) }
                else -> binding.loadingView.hide()
            }
        }
        Status.RUNNING -> binding.loadingView.showLoading()
        else -> Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRetryClick(view: View) = viewModel.refresh()

    private fun onItemsLoaded(list: List<Any>) = adapter.setItems(list, true)

    //
    // lifecycle
    //

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentListV2Binding.bind(view)
        initView()

        (requireActivity() as? Main)?.getBottomBar()?.visibility = View.VISIBLE
        WCompatUtil.Builder(view, binding.root, binding.toolbar).build()

        binding.toolbar.showTitle(R.string.overview)
        binding.toolbar.setOnClickListener { onToolbarClick(it) }

        val layoutManager = CustomLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // With no item animator, list updates are applied without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setActivity(requireActivity())
        binding.recyclerView.h(AppItemDecoration(requireContext()))
        binding.recyclerView.l(binding.scrollTracker.listener)

        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        binding.swipeRefresh.setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
        // Whether the swipe indicator animates follows the injected configuration.
        binding.swipeRefresh.setSwipeAnimations(configuration.isSwipeAnimationsEnabled())

        binding.toolbarSearchTextView.visibility = View.GONE
        binding.toolbarSearchEditText.visibility = View.VISIBLE
        binding.toolbarSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The cancel button is visible only while the field holds text.
                binding.toolbarSearchCancel.isVisible = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.toolbarSearchEditText.setOnEditorActionListener { view, actionId, event ->
            onSearchEditorAction(view, actionId, event)
        }
        binding.toolbarSearchCancel.setOnClickListener { onSearchCancelClick(it) }

        bindViewModel(viewModel)
        // Observers bound to viewLifecycleOwner stop at onDestroyView, before the binding they
        // touch is cleared.
        viewModel.networkState.observe(viewLifecycleOwner) { onNetworkStateChanged(it) }
        viewModel.items.observe(viewLifecycleOwner) { onItemsLoaded(it) }
        // The event carries a pair: first is the tag id, second its display name.
        viewModel.openTag.observe(viewLifecycleOwner, EventObserver {
            showFragment(
                SubsitesByTagFragment.newInstance(
                    tagId = it.first,
                    name = it.second,
                    withToolbar = true,
                    withTabs = true
                )
            )
        })
        // The event is destructured into link and type; whatever handleLink produces is passed
        // back to the model through onLinkResult.
        viewModel.openLink.observe(viewLifecycleOwner, EventObserver { (link, type) ->
            handleLink(link, type) { post ->
                viewModel.onLinkResult(post)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // These steps run before the binding is cleared because they still read
        // binding.recyclerView.
        requireActivity().resetConfiguration()
        adapter.release()
        binding.recyclerView.v()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        adapter.resume()
        // Refreshes the scroll tracker's state when the screen returns, since the list may have
        // changed while paused.
        binding.scrollTracker.listener.update()
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    //
    // local
    //

    override fun scrollToTop(): Boolean = if (binding.scrollTracker.listener.isScrolled()) {
        binding.recyclerView.o1(0)
        binding.scrollTracker.listener.reset()
        true
    } else false
}
