/*
 * Hosts three feed pages in a ViewPager with a tab strip above them, and remembers the selected
 * page in HomeModel.newCount so it survives view recreation. Tab taps move the pager, pager page
 * changes write newCount, and onViewCreated reads newCount to pick both the initial tab and page.
 * Each page's HomeChildFragment is tracked by FragmentsAdapter while it is instantiated, so the
 * back handler can ask the visible page whether it wants to consume back. A beta onboarding check
 * runs two seconds after the view appears.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import ru.galnelio.osnova.view.fragment.BaseFragment
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicUiActiveColorToTabSelectedIndicatorColor
import ru.galnelio.dynamic_colors.ktx.applyIconImageTintColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_beta.BetaApi
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentHomeBinding
import ru.galnelio.osnova.ktx.addBackPressedCallback
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.ktx.setDebouncedClickListener
import ru.galnelio.osnova.ktx.setOnApplyInsetsListener
import ru.galnelio.osnova.models.TimelineSettings
import ru.galnelio.osnova.mvvm.model.HomeModel
import ru.galnelio.osnova.provider.PostEditorNavDirectionsProvider
import ru.galnelio.osnova.sdk.enums.FeedType

@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {
    private var binding: FragmentHomeBinding? = null

    private var fragmentsAdapter: FragmentsAdapter? = null

    private val homeModel: HomeModel by viewModels()

    @Inject
    lateinit var postEditorNavDirectionsProvider: PostEditorNavDirectionsProvider

    @Inject
    lateinit var betaApi: BetaApi

    /**
     * Lazy because resources need an attached context. getPageTitle indexes this list directly, so
     * the array needs at least pageCount entries.
     */
    private val tabTitles by lazy {
        resources.getStringArray(R.array.feed_tabs).filterNotNull()
    }

    /**
     * Persists the visible page index into the view model, which onViewCreated reads back when the
     * view is rebuilt.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            homeModel.newCount = position
        }
    }

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            // The returned flag is discarded, so a reselect only runs the visible page's own
            // check.
            shouldBlockBack()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
            binding!!.viewPager.setCurrentItem(tab.position, true)
        }
    }

    /**
     * Returns false when the view is gone or the current page's fragment is not in the adapter's
     * map. Otherwise the current page decides.
     */
    override fun shouldBlockBack(): Boolean {
        val y = binding ?: return false
        return fragmentsAdapter?.let {
            it.fragments[y.viewPager.currentItem]
        }?.shouldBlockBack() ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this removal, the listener would stay attached to the old pager instance.
        binding!!.viewPager.removeOnPageChangeListener(pageChangeListener)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeBinding.bind(view)

        (requireActivity() as? Main)?.getBottomNavBar()?.isVisible = true

        // The adapter outlives the view and is reused on recreation, keeping its fragment map tied
        // to the same childFragmentManager.
        if (fragmentsAdapter == null) {
            fragmentsAdapter = FragmentsAdapter(childFragmentManager)
        }
        // Returning insets unchanged lets child views receive them too. The top is padded by the
        // status bar height and the tabs by the navigation bar height.
        binding!!.container.setOnApplyInsetsListener { v, insets ->
            v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        binding!!.tabsLayout.setOnApplyInsetsListener { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        binding!!.tabsLayout.apply {
            removeAllTabs()
            // Only the tab whose index equals newCount starts selected, e.g. newCount 1 selects
            // the second title.
            tabTitles.forEachIndexed { index, title ->
                addTitleTab(title, index, index == homeModel.newCount)
            }
            addOnTabSelectedListener(onTabSelectedListener)
        }
        binding!!.tabsLayout.applyDynamicUiActiveColorToTabSelectedIndicatorColor(dynamicColors)

        binding!!.viewPager.apply {
            adapter = fragmentsAdapter
            // Keeps one page on each side alive. From the middle page, all three pages stay
            // instantiated.
            offscreenPageLimit = 1
            pageMargin = resources.getDimension(R.dimen.view_pager_margin).toInt()
            // This runs before the listener is attached, so this jump does not write newCount.
            setCurrentItem(homeModel.newCount, false)
            addOnPageChangeListener(pageChangeListener)
            // After layout, this syncs newCount with the pager's actual item. ViewPager clamps
            // out-of-range indices, so a stored 5 becomes 2 here.
            post { pageChangeListener.onPageSelected(currentItem) }
        }

        addBackPressedCallback({ if (!shouldBlockBack()) navigateUpOrFinish() })

        // Offer the beta onboarding a moment after the screen is shown
        viewLifecycleOwner.lifecycleScope.launch {
            // The job belongs to the view lifecycle scope and is cancelled if the view is
            // destroyed during the delay.
            delay(2_000)
            if (activity == null) return@launch
            if (betaApi.isBetaOnboardingNeeded()) {
                betaApi.showBetaOnboarding(requireContext())
            }
        }

        binding!!.settings.setDebouncedClickListener {
            findNavController().navigate(R.id.settingsFragment)
        }
        binding!!.beta.applyIconImageTintColor(dynamicColors)
    }

    /**
     * Keeps a position-to-fragment map of pages that are currently instantiated, filled in
     * instantiateItem and cleared in destroyItem.
     */
    inner class FragmentsAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        val pageCount = 3

        val fragments = SparseArray<HomeChildFragment>()

        override fun getCount() = pageCount

        override fun getPageTitle(position: Int) = tabTitles[position]

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            super.destroyItem(container, position, any)
            fragments.remove(position)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The base class either reattaches the fragment the FragmentManager already holds for
            // this position or creates one through getItem, and both paths are recorded here.
            val fragment = super.instantiateItem(container, position) as HomeChildFragment
            fragments.put(position, fragment)
            return fragment
        }

        /**
         * Only called when no existing fragment is found. The popular feed always starts from
         * DEFAULT_INDEX, while the other two read their start values from homeModel. The else
         * branch covers index 2.
         */
        override fun getItem(i: Int) = when (i) {
            0 -> HomeChildFragment.newInstance(
                TimelineSettings.create(
                    FeedType.POPULAR,
                    DEFAULT_INDEX,
                    requireContext()
                )
            )
            1 -> HomeChildFragment.newInstance(
                TimelineSettings.create(
                    FeedType.NEW,
                    homeModel.savedIndex,
                    requireContext()
                )
            )
            else -> HomeChildFragment.newInstance(
                TimelineSettings.create(
                    FeedType.MY,
                    homeModel.savedValue,
                    requireContext()
                )
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
