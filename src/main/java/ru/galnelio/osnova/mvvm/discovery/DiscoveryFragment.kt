/*
 * Hosts the discovery screen: a toolbar above a container holding a child search screen, which is
 * shown only while the view model's state is Search. Toolbar events update the view model's
 * searchMode, toolbarActive and searchText flows and are passed on to the search screen's own view
 * model. The search screen answers through fragment results on the child manager, which feed the
 * same flows. State is collected only while the view is started, and each emission updates the
 * toolbar and the container's visibility.
 */
package ru.galnelio.osnova.mvvm.discovery

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.view.ktx.setVisibleAnimated
import ru.galnelio.osnova.databinding.FragmentDiscoveryBinding
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.onResetSearchRequested
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.onSubmitSearchClicked
import ru.galnelio.osnova.mvvm.discovery.view.DiscoveryToolbar

@AndroidEntryPoint(Fragment::class)
class DiscoveryFragment : Hilt_DiscoveryFragment() {
    sealed interface Data : Parcelable {
        data object Discovery : Data {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes one marker int, and createFromParcel must read exactly that one value so
                // the parcel stays aligned for any data written after it.
                dest.writeInt(1)
            }

            @JvmField val CREATOR = object : Parcelable.Creator<Discovery> {
                override fun createFromParcel(source: Parcel): Discovery {
                    source.readInt()
                    // Always returns the same object, so the singleton survives being parceled and
                    // restored.
                    return Discovery
                }

                override fun newArray(size: Int): Array<Discovery?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Parcelize
        data class Search(val query: String) : Data
    }

    companion object

    val viewModel by viewModels<DiscoveryViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below is valid only
     * between those two calls.
     */
    private var binding: FragmentDiscoveryBinding? = null
    private var searchFragment: DiscoverySearchFragment? = null

    private val toolbarListener = object : DiscoveryToolbar.Listener {
        // The back arrow leaves search and returns to the feed.
        override fun onLeftClick() {
            viewModel.searchMode.value = false
            viewModel.toolbarActive.value = false
        }

        // The clear button empties the field, which resets the query through onTextChanged.
        override fun onRightClick() {
            searchFragment?.viewModel?.onResetSearchRequested()
        }

        // A tap on the search placeholder opens search with the field focused.
        override fun onDisabledClick() {
            viewModel.searchMode.value = true
            viewModel.toolbarActive.value = true
        }

        override fun onTextChanged(text: String) {
            viewModel.searchText.value = text
            // The text goes to both view models so the field and the search screen keep the same
            // query.
            searchFragment?.viewModel?.onSearchQueryChanged(text)
        }

        override fun onSearchClick() {
            // Focus is dropped first, then the search screen is asked to run the current query.
            viewModel.toolbarActive.value = false
            searchFragment?.viewModel?.onSubmitSearchClicked()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDiscoveryBinding.inflate(inflater).also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        // Both result listeners are removed before the references are dropped, so no result
        // arrives against a cleared binding.
        childFragmentManager.clearFragmentResultListener("search-result-key")
        childFragmentManager.clearFragmentResultListener("on-search-request-key")
        searchFragment = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setListener(toolbarListener)

        val builder = WCompatUtil.Builder(view, binding!!.root)
        builder.apply()

        // Takes the fragment already placed in the container. It may be null, which is why every
        // call through searchFragment is null-safe.
        searchFragment = binding!!.fragmentContainer.getFragment()

        // The search screen is this fragment's child, so its results arrive on the child manager.
        childFragmentManager.setFragmentResultListener("search-result-key", viewLifecycleOwner) { requestKey, result ->
            // A query picked inside the search screen (history) is shown in the field.
            val text = result.getString("search-text-result-key").orEmpty()
            viewModel.searchText.value = text
        }

        childFragmentManager.setFragmentResultListener("on-search-request-key", viewLifecycleOwner) { requestKey, result ->
            // A search has started: the field gives up focus and the keyboard goes away.
            viewModel.toolbarActive.value = false
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is cancelled when the view stops and restarted when it starts again,
            // so the binding is only touched while the view exists.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect { state ->
                        val isSearch = state is DiscoveryViewModel.State.Search
                        // Only a Search state carries text, so in other states the toolbar keeps
                        // its last text.
                        if (state is DiscoveryViewModel.State.Search) {
                            binding!!.toolbar.setText(state.searchText)
                        }

                        binding!!.toolbar.updateState(state.toolbarState)

                        // For example, a Feed-like state gives isSearch false and hides the
                        // container, while Search shows it with animation.
                        binding!!.fragmentContainer.setVisibleAnimated(isSearch)
                    }
                }
            }
        }
    }
}
