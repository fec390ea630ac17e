/*
 * Shows a paged list of subsites, driven by a SubsitesByTagModel that is built from the fragment's
 * arguments and feeds a footer-capable list adapter. onViewCreated binds the views and sets up the
 * toolbar, a scroll listener that loads further pages, pull-to-refresh and one of several search
 * modes. It then observes the model's items, refresh state, paging state and selection events, and
 * collects its toast flow. The loadingAllowed flag is shared between the scroll listener and the
 * networkState observer so that only one page request runs at a time. A chosen subsite is posted
 * to an activity-scoped model that other fragments in the same activity can read.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.livedata.EventObserver
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.view.ktx.hideKeyboard
import ru.galnelio.dtf.R
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.databinding.FragmentListV2Binding
import ru.galnelio.osnova.ktx.assistedViewModels
import ru.galnelio.osnova.ktx.navigateTo
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.model.SubsitesByTagModel
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class SubsitesByTagFragment : Hilt_SubsitesByTagFragment(R.layout.fragment_list_v2) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no view references
     * while it has no view.
     */
    private var binding: FragmentListV2Binding? = null

    @Inject lateinit var factory: SubsitesByTagModel.Factory

    @Inject lateinit var configuration: FlavorConfiguration

    /**
     * Each value is read from the fragment's arguments under the property name; only subsiteId is
     * nullable.
     */
    private val subsiteId by argumentDelegate<Int?>()
    private val subsiteSelectedId by argumentDelegate<Int>()
    private val subsitesRepoTag by argumentDelegate<String>()
    private val apiFromSection by argumentDelegate<Int>()
    private val isSubsitesSmallSize by argumentDelegate<Boolean>()
    private val isSearchFilterEnabled by argumentDelegate<Boolean>()
    private val isSelectionEnabled by argumentDelegate<Boolean>()
    private val isSubscriptionEnabled by argumentDelegate<Boolean>()
    private val isSettingsEnabled by argumentDelegate<Boolean>()
    private val isSearchByButtonClick by argumentDelegate<Boolean>()
    private val titleRes by argumentDelegate<Int>()
    private val finishUntilSelected by argumentDelegate<Boolean>()

    /**
     * Built on first access from the arguments. titleRes, finishUntilSelected and
     * isSearchByButtonClick are not passed in, because only the fragment itself uses them.
     */
    private val viewModel: SubsitesByTagModel by assistedViewModels {
        factory.create(
            SubsitesByTagModel.Params(
                subsiteId,
                subsiteSelectedId,
                subsitesRepoTag,
                apiFromSection,
                isSubsitesSmallSize,
                isSearchFilterEnabled,
                isSelectionEnabled,
                isSubscriptionEnabled,
                isSettingsEnabled
            )
        )
    }

    /**
     * Scoped to the activity rather than this fragment, so the selected subsite outlives this
     * screen when it navigates back.
     */
    private val selectShareViewModel: SubsitesByTagModel.SelectShareViewModel
        by activityViewModels()

    /**
     * Gates page loading: the scroll listener sets it to false when it requests a page, and the
     * networkState observer sets it back once the status is no longer RUNNING.
     */
    private var loadingAllowed = true

    private val listAdapter by lazy { ListAdapterWithFooter() }
    /**
     * Throws if read before onViewCreated or after onDestroyView, so observers must be tied to
     * viewLifecycleOwner.
     */
    private val fragmentBinding get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter before the binding is dropped, because the adapter instance is lazy
        // and outlives the view.
        listAdapter.release()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListV2Binding.bind(view).apply {
            WCompatUtil.Builder(
                view,
                stateView,
                toolbar
            ).build()

            container.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.osnova_theme_skins_BgContentDefault
                )
            )

            toolbar.setNavigationIcon(
                DrawableHelper.getTintedDrawable(
                    requireContext(),
                    R.drawable.osnova_theme_ic_nav_back,
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                )
            )
            toolbar.setNavigationIconClickListener { navigateBack() }
            toolbar.setTitleRes(titleRes)

            val linearLayoutManager = CustomLinearLayoutManager(
                requireContext()
            )
            recyclerView.apply {
                adapter = listAdapter
                // A null animator turns off RecyclerView item animations whenever setItems
                // replaces the list.
                itemAnimator = null
                layoutManager = linearLayoutManager
                setActivity(requireActivity())
                addItemDecoration(AppItemDecoration(requireContext()))
                addOnScrollListener(scrollButton.listener)
                // Requests the next page when a downward scroll brings the visible window near the
                // end of the list. For example, with 20 items, first visible 15 and 5 visible,
                // 15+5+0=20 ≥ 20 triggers a load. With only 2 rows visible, 3 is added, so first
                // visible 16 gives 16+2+3=21 ≥ 20.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private var firstVisibleItem = 0
                    private var visibleItemCount = 0
                    private var totalItemCount = 0
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Upward or purely horizontal scrolls never trigger loading.
                        if (dy > 0) {
                            visibleItemCount = linearLayoutManager.childCount
                            totalItemCount = linearLayoutManager.itemCount
                            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

                            val isEdgeItem = listAdapter.itemsCount() > firstVisibleItem
                            val doesItemCountFitScreen = visibleItemCount > MIN_ITEMS_TO_SHOW_AS_SCREEN
                            val visibleItemsCount = firstVisibleItem + visibleItemCount + if (doesItemCountFitScreen) 0 else MIN_ITEMS_TO_SHOW_AS_SCREEN

                            // firstVisibleItem > 0 keeps an unscrolled list from loading at once;
                            // the first visible position must also be below
                            // listAdapter.itemsCount().
                            if (loadingAllowed && firstVisibleItem > 0 && isEdgeItem && visibleItemsCount >= totalItemCount) {
                                loadingAllowed = false
                                viewModel.loadNextPage()
                            }
                        }
                    }
                })
            }

            swipeRefreshLayout.apply {
                // Pull-to-refresh is enabled for every apiFromSection value except 0.
                isEnabled = apiFromSection != 0
                setOnRefreshListener { viewModel.refresh() }
                setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
                setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
                setSwipeAnimations(configuration.swipeAnimations())
            }

            // With the filter enabled, the editable field is shown; otherwise a static text view
            // stands in its place.
            toolbarSearchTextView.visibility = if (!isSearchFilterEnabled) View.VISIBLE else View.GONE
            toolbarSearchEditText.visibility = if (isSearchFilterEnabled) View.VISIBLE else View.GONE

            if (isSearchFilterEnabled) {

                toolbarSearch.visibility = View.VISIBLE
                toolbarSearchEditText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // s?.isEmpty() != false is true for both null and empty text, so the
                        // cancel button appears only when there are characters.
                        toolbarSearchCancel.visibility = if (s?.isEmpty() != false) View.GONE else View.VISIBLE

                        // In live mode every edit filters the list right away with the trimmed
                        // text; in button mode, typing alone does nothing.
                        if (!isSearchByButtonClick) {
                            viewModel.setSearchTag(s.toString().trim())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
                // The IME search action is consumed only for non-empty text. In button mode it
                // clears the field and opens a new subsites screen for that text with section 2.
                // In live mode nothing else happens, because the watcher has already filtered.
                // Returning false leaves other actions to the default handling.
                toolbarSearchEditText.setOnEditorActionListener { v, actionId, _ ->
                    val text = v.text.toString()
                    return@setOnEditorActionListener when {
                        actionId == EditorInfo.IME_ACTION_SEARCH && text.isNotEmpty() -> {
                            toolbarSearchEditText.hideKeyboard()
                            if (isSearchByButtonClick) {
                                toolbarSearchTextView.text = ""
                                toolbarSearchEditText.text?.clear()
                                toolbarSearchCancel.visibility = View.GONE
                                findNavController().navigateTo(
                                    GraphsDirections.toSubsitesByTag(R.string.subscribers, text, 2)
                                )
                            }
                            return@setOnEditorActionListener true
                        }
                        else -> false
                    }
                }
                // In live mode, setText(null) fires the watcher, which sets an empty tag first,
                // and the explicit call then sets the tag to null.
                toolbarSearchCancel.setOnClickListener {
                    toolbarSearchEditText.setText(null)
                    toolbarSearchEditText.hideKeyboard()
                    viewModel.setSearchTag(null)
                }
            } else {
                // Without the filter, sections 1 and 2 show a tappable search bar. It opens a new
                // subsites screen with section 2, no search text and a different title for each
                // section; any other section hides the bar.
                when (apiFromSection) {
                    2 -> {
                        toolbarSearch.visibility = View.VISIBLE
                        toolbarSearch.setOnClickListener {
                            findNavController().navigateTo(
                                GraphsDirections.toSubsitesByTag(R.string.subscribers, null, 2)
                            )
                        }
                    }
                    1 -> {
                        toolbarSearch.visibility = View.VISIBLE
                        toolbarSearch.setOnClickListener {
                            findNavController().navigateTo(
                                GraphsDirections.toSubsitesByTag(R.string.title_subs, null, 2)
                            )
                        }
                    }
                    else -> {
                        toolbarSearch.visibility = View.GONE
                    }
                }
            }
        }

        bindViewModel(viewModel)

        // repeatOnLifecycle collects toasts only while the view is at least STARTED; collection is
        // cancelled on stop and restarted on start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.toastFlow.collect {
                    showToast(it)
                }
            }
        }

        // Model Observers
        viewModel.modelItems.observe(viewLifecycleOwner) {
            listAdapter.setItems(it, true)
        }

        // Only the initial or refresh load drives the whole-screen state view. Statuses other than
        // the three handled here are ignored.
        viewModel.modelRefreshState.observe(viewLifecycleOwner) {
            when (it.status) {
                BaseViewModel.NetworkState.Status.RUNNING -> {
                    fragmentBinding.stateView.showLoading()
                }
                BaseViewModel.NetworkState.Status.SUCCESS -> {
                    fragmentBinding.swipeRefreshLayout.isRefreshing = false
                    fragmentBinding.stateView.showContent()
                }
                BaseViewModel.NetworkState.Status.FAILED -> {
                    fragmentBinding.swipeRefreshLayout.isRefreshing = false
                    // Falls back to a generic error string when the state has no message, and the
                    // retry action repeats the refresh.
                    fragmentBinding.stateView.showError(it.message ?: R.string.error_loading_wrong) {
                        viewModel.refresh()
                    }
                }
                else -> Unit
            }
        }

        // A FAILED status also sets loadingAllowed back to true, so a later downward scroll
        // requests the page again.
        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            loadingAllowed = networkState.status != BaseViewModel.NetworkState.Status.RUNNING

            val state = when (networkState.status) {
                // The paging status is mapped to the adapter's footer codes: RUNNING gives 2,
                // FAILED gives 1, and anything else gives -1.
                BaseViewModel.NetworkState.Status.RUNNING -> 2
                BaseViewModel.NetworkState.Status.FAILED -> 1
                else -> -1
            }
            listAdapter.setFooterState(state)
        }

        // The selected subsite is posted to the shared model before any navigation, so it is
        // already there when the previous screen resumes.
        viewModel.subsiteSelected.observe(viewLifecycleOwner, EventObserver {
            selectShareViewModel.postSubsite(it)
            if (finishUntilSelected) navigateBack()
        })

        // Reloads the list from the model whenever onSubsiteChanged invokes its callback.
        onSubsiteChanged { viewModel.refresh() }
    }

    companion object {
        /**
         * Counts of visible rows at or below this value are treated as not filling the screen, and
         * the scroll listener adds this value to the lookahead.
         */
        private const val MIN_ITEMS_TO_SHOW_AS_SCREEN = 3
    }
}
