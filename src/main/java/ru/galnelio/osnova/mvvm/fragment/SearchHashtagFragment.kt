package ru.galnelio.osnova.mvvm.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_avatar.scroll.AvatarScrollListener
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentSearchHashtagBinding
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder
import ru.galnelio.osnova.exoplayer.scroll.ScrollCalculator
import ru.galnelio.osnova.exoplayer.scroll.ScrollEvent
import ru.galnelio.osnova.ktx.isResumed
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.mvvm.model.SearchHashtagModel
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.EndlessRecyclerOnScrollListener

/**
 * Posts found by a hashtag (the "query" argument; the hashtag links open it). The query can be
 * changed in the search field; results are paged by offset while scrolling.
 */
@Suppress("LateinitUsage")
@AndroidEntryPoint(BaseFragment::class)
class SearchHashtagFragment : Hilt_SearchHashtagFragment(R.layout.fragment_search_hashtag) {

    @Inject
    lateinit var avatarScrollListener: AvatarScrollListener

    @Inject
    lateinit var searchHashtagModelFactory: SearchHashtagModel.Factory

    @Inject
    lateinit var flavorConfiguration: FlavorConfiguration

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    var binding: FragmentSearchHashtagBinding? = null

    private val query: String get() = arguments?.getString("query").orEmpty()

    // One key per screen instance: the model caches its results under it.
    private val viewModelTag by lazy { "SearchHashtagFragment-" + UUID.randomUUID() }

    val searchModel: SearchHashtagModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                searchHashtagModelFactory.create(query, viewModelTag) as T
        }
    }

    val adapter by lazy { ListAdapter() }

    @JvmField
    var layoutManager: CustomLinearLayoutManager? = null

    /**
     * Index of the item picked for playback; Int.MIN_VALUE until the first scroll computes one.
     */
    @JvmField
    var playbackPosition: Int = Int.MIN_VALUE

    private val scrollCalculator = ScrollCalculator()

    /**
     * Asks for the next page (offset = items shown) when the list nears its end. Searches that
     * start over reset currentPage and previousTotal.
     */
    val endlessScrollListener: EndlessRecyclerOnScrollListener by lazy {
        object : EndlessRecyclerOnScrollListener(layoutManager!!, adapter) {
            override fun canLoadMore(): Boolean {
                // Nothing more to ask for while a search is running.
                if (searchModel.loadingLiveData.value == true) return false
                searchModel.search(adapter.items.size, currentQuery())
                return true
            }
        }
    }

    fun getCurrentPlayableViewHolder(): PlayableViewHolder? =
        scrollCalculator.findPlayableViewHolder(playbackPosition, binding?.list)

    private fun currentQuery(): String = binding?.searchInput?.text?.toString().orEmpty()

    // A new search starts paging over from the first page.
    private fun searchFromStart(text: String) {
        endlessScrollListener.apply {
            currentPage = 1
            previousTotal = 0
        }
        searchModel.search(0, text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSearchHashtagBinding.bind(view)
        this.binding = binding

        if (layoutManager == null) layoutManager = CustomLinearLayoutManager(requireContext())

        binding.backButton.setOnClickListener { navigateUpOrFinish() }

        binding.searchInput.setText(query)
        binding.searchInput.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !textView.text.isNullOrEmpty()) {
                searchFromStart(textView.text.toString())
                showKeyboard(false)
                true
            } else {
                false
            }
        }

        binding.refreshLayout.setOnRefreshListener { searchFromStart(currentQuery()) }

        binding.list.apply {
            adapter = this@SearchHashtagFragment.adapter
            layoutManager = this@SearchHashtagFragment.layoutManager
            itemAnimator = null
            setActivity(requireActivity())
            addItemDecoration(AppItemDecoration(requireContext()))
            addOnScrollListener(endlessScrollListener)
            addOnScrollListener(avatarScrollListener)
            addOnScrollListener(PlaybackScrollListener())
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) = Unit

                // A playable item leaving the window stops its playback.
                override fun onChildViewDetachedFromWindow(view: View) {
                    (getChildViewHolder(view) as? PlayableViewHolder)?.stopPlayback()
                }
            })
        }

        searchModel.itemsLiveData.observe(viewLifecycleOwner) { items -> submitItems(items) }
        searchModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            this.binding?.refreshLayout?.isRefreshing = loading == true
        }
        searchModel.queryLiveData.observe(viewLifecycleOwner) { text ->
            // setText fires the text watchers and moves the cursor, so only a different text is
            // set.
            val input = this.binding?.searchInput ?: return@observe
            if (text != null && input.text.toString() != text.toString()) input.setText(text)
        }
    }

    /**
     * The diff keeps the scroll position only when the first item stays the same (also when both
     * lists are empty).
     */
    private fun submitItems(items: List<ListItem>) {
        val oldFirst = adapter.items.firstOrNull()?.uid?.contentId
        val newFirst = items.firstOrNull()?.uid?.contentId
        adapter.updateItems(-1, items, oldFirst == newFirst)
    }

    private fun showKeyboard(show: Boolean) {
        val toolbarSearch = binding?.toolbarSearch ?: return
        val inputMethodManager =
            toolbarSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            inputMethodManager.showSoftInput(toolbarSearch, InputMethodManager.SHOW_IMPLICIT)
        } else if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(toolbarSearch.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The holder is looked up after the pending layout; with none picked yet the first
        // visible item is used.
        view?.post {
            if (getCurrentPlayableViewHolder() == null) {
                playbackPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
            }
            getCurrentPlayableViewHolder()?.startPlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        getCurrentPlayableViewHolder()?.stopPlayback()
    }

    override fun onDestroyView() {
        binding?.list?.clearOnScrollListeners()
        binding?.list?.clearOnChildAttachStateChangeListeners()
        binding?.list?.adapter = null
        binding?.list?.layoutManager = null
        binding = null
        super.onDestroyView()
    }

    // Switches playback to the playable item that becomes current while scrolling.
    inner class PlaybackScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val event = ScrollEvent(recyclerView, layoutManager)
            if (recyclerView.isResumed().booleanOrFalse()) {
                val position = scrollCalculator.computeScrollPosition(event)
                if (position != playbackPosition) {
                    getCurrentPlayableViewHolder()?.stopPlayback()
                    playbackPosition = position
                    getCurrentPlayableViewHolder()?.startPlayback()
                }
            }
        }
    }
}
