/*
 * Shows a list of sorting and hashtag options for a subsite or its comments, and hands the user's
 * pick back to the screen that opened it. The companion factories pack the options and current
 * selections into the fragment arguments. The argument-backed properties read them back and feed
 * them to the injected factory that builds the view model. Once the view exists, the view model's
 * item list drives the adapter, and its selection event posts a fragment result and closes the
 * screen. The binding exists only between onViewCreated and onDestroyView, so every binding access
 * must fall inside that window.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.databinding.FragmentListV2Binding
import ru.galnelio.osnova.ktx.assistedViewModels
import ru.galnelio.osnova.ktx.hideKeyboard
import ru.galnelio.osnova.mvvm.model.SubsiteSortingsModel
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.argumentDelegate
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class SubsiteSortingsFragment : Hilt_SubsiteSortingsFragment(R.layout.fragment_list_v2) {
    private var _binding: FragmentListV2Binding? = null

    private val binding: FragmentListV2Binding
        get() = _binding!!

    companion object {
        /**
         * The bundle keys must stay in step with the property names read back below, including the
         * lowercase "selectedHashtag" key, which differs from the parameter name selectedHashTag.
         */
        fun createFragment(
            screenType: Int,
            subsiteId: Int,
            subsiteType: Int,
            sortingTitles: Collection<String>,
            sortingValues: Collection<String>,
            hashtags: Collection<String>,
            selectedSorting: Int,
            selectedHashTag: Int
        ): SubsiteSortingsFragment = SubsiteSortingsFragment().apply {
            arguments = bundleOf(
                "screenType" to screenType,
                "subsiteId" to subsiteId,
                "subsiteType" to subsiteType,
                "sortingTitles" to sortingTitles,
                "sortingValues" to sortingValues,
                "hashtags" to hashtags,
                "selectedSorting" to selectedSorting,
                "selectedHashtag" to selectedHashTag,
            )
        }

        /**
         * Arrays are turned into lists so that both factories store the same collection type. The
         * -1 defaults pass through unchanged as the starting selections.
         */
        fun createFragmentFromArrays(
            screenType: Int,
            subsiteId: Int = 0,
            subsiteType: Int,
            sortingTitles: Array<String> = arrayOf(),
            sortingValues: Array<String> = arrayOf(),
            hashtags: Collection<String> = emptyList(),
            selectedSorting: Int = -1,
            selectedHashTag: Int = -1
        ): SubsiteSortingsFragment = createFragment(
            screenType = screenType,
            subsiteId = subsiteId,
            subsiteType = subsiteType,
            sortingTitles = sortingTitles.toList(),
            sortingValues = sortingValues.toList(),
            hashtags = hashtags,
            selectedSorting = selectedSorting,
            selectedHashTag = selectedHashTag
        )
    }

    /**
     * Hilt fills this when the fragment attaches, so it is ready before the lazy view model below
     * first reads it.
     */
    @Inject
    lateinit var factory: SubsiteSortingsModel.Factory

    private val screenType: Int by argumentDelegate()

    private val subsiteId: Int by argumentDelegate()

    private val subsiteType: Int by argumentDelegate()

    private val sortingTitles: Collection<String> by argumentDelegate()

    private val hashtags: Collection<String> by argumentDelegate()

    private val selectedSorting: Int by argumentDelegate()

    private val selectedHashtag: Int by argumentDelegate()

    /**
     * Built on first access from the titles, hashtags and the two selections read from the
     * arguments.
     */
    private val viewModel by assistedViewModels {
        factory.create(
            sortingTitles,
            hashtags,
            selectedSorting,
            selectedHashtag
        )
    }
    /**
     * The adapter is created once per fragment instance, not per view, and onDestroyView calls
     * release on it.
     */
    private val adapter: OsnovaListAdapter by lazy { OsnovaListAdapter() }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden through the binding before _binding is cleared, because the
        // binding getter throws once _binding is null.
        binding.toolbarSearch.hideKeyboard()
        adapter.release()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with attachVisibleHolders in onResume, so the adapter's holders are paused
        // whenever the screen is not in front.
        adapter.pause()
    }

    override fun onResume() {
        super.onResume()
        adapter.attachVisibleHolders()
        binding.upButton.listener.update()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentListV2Binding.bind(view)

        WCompatUtil.Builder(view, binding.stateView, binding.toolbar).build()
        // The search field of the shared list layout is not used on this screen.
        binding.toolbarSearch.visibility = View.GONE
        binding.toolbar.apply {
            setNavigationIcon(
                DrawableHelper.getTintedDrawable(
                    requireContext(),
                    R.drawable.osnova_theme_ic_nav_back,
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                )
            )
            setNavigationIconClickListener { navigateBack() }
            // Screen type 2 lists comment sortings; subsite type 1 is a user, 3 a company
            setToolbarTitle(
                when {
                    // For example, screenType 2 with subsiteType 3 gives the company
                    // comment-sortings title, while screenType 1 with subsiteType 5 falls through
                    // to the section subsite title.
                    screenType == 2 -> when (subsiteType) {
                        1 -> R.string.comments_user_sortings_title
                        3 -> R.string.comments_company_sortings_title
                        else -> R.string.comments_section_sortings_title
                    }
                    else -> when (subsiteType) {
                        1 -> R.string.subsite_user_sortings_title
                        3 -> R.string.subsite_company_sortings_title
                        else -> R.string.subsite_section_sortings_title
                    }
                }
            )
        }

        binding.recyclerView.apply {
            adapter = this@SubsiteSortingsFragment.adapter
            // With no item animator, each resubmitted list is redrawn without change animations.
            itemAnimator = null
            layoutManager = CustomLinearLayoutManager(requireContext())
            setActivity(requireActivity())
            addItemDecoration(AppItemDecoration(requireContext()))
            l(binding.upButton.listener)
        }

        binding.refreshLayout.isEnabled = false

        viewModel.items.observe(viewLifecycleOwner) { list ->
            adapter.submitItems(list, true)
        }
        // The result uses its own keys, selected_sorting and selected_hashtag, which a listener on
        // this request key must read. If fragmentManager is null no result is set, but the screen
        // still closes.
        viewModel.selectData.observe(viewLifecycleOwner) { data ->
            fragmentManager?.setFragmentResult("SubsiteSortingsFragmentRequestKey", bundleOf(
                "selected_sorting" to data.selectedSorting,
                "selected_hashtag" to data.selectedHashtag
            ))
            navigateBack()
        }
    }

    // While the up button is shown, back scrolls the list to the top instead of leaving
    override fun onBackPressed(): Boolean {
        // Returning true consumes back only while the up button is shown. Otherwise false leaves
        // back handling to the caller.
        if (binding.upButton.listener.isShown()) {
            binding.recyclerView.o1(0)
            binding.upButton.listener.hide()
            return true
        }
        return false
    }
}
