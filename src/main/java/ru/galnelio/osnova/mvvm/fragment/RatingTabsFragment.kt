package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentTabsBinding
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.toolbar.OsnovaTabs

/**
 * The ratings in two tabs: the "tabNames" / "tabTags" arguments name them, the "tag" argument is
 * the storage tag they were saved under. Each tab is a RatingFragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class RatingTabsFragment : Hilt_RatingTabsFragment(R.layout.fragment_tabs) {

    private var binding: FragmentTabsBinding? = null

    private val tag: String get() = requireArguments().getString(ARG_TAG).orEmpty()
    private val tabNames: Array<String> get() = requireArguments().getStringArray(ARG_TAB_NAMES) ?: emptyArray()
    private val tabTags: Array<String> get() = requireArguments().getStringArray(ARG_TAB_TAGS) ?: emptyArray()

    @Suppress("DEPRECATION")
    private inner class TabsAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // OsnovaTabs holds two tabs, so at most two pages.
        override fun getCount(): Int = minOf(tabTags.size, 2)

        override fun getItem(position: Int): Fragment = RatingFragment.newInstance(tag, tabTags[position])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTabsBinding.bind(view)
        this.binding = binding

        binding.toolbar.setTitleRes(R.string.rating_title)
        binding.toolbar.setNavigationIconClickListener { findNavController().navigateUp() }

        tabNames.getOrNull(0)?.let { binding.tabs.setCard1(it) }
        tabNames.getOrNull(1)?.let { binding.tabs.setCard2(it) }
        binding.tabs.setActiveTab(binding.viewPager.currentItem, false)

        binding.viewPager.adapter = TabsAdapter()
        binding.tabs.tabClickListener = object : OsnovaTabs.TabClickListener {
            override fun onTabClick(index: Int) {
                if (index < (binding.viewPager.adapter?.count ?: 0)) binding.viewPager.currentItem = index
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tabs.setActiveTab(position, true)
            }
        })
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_TAG = "tag"
        const val ARG_TAB_NAMES = "tabNames"
        const val ARG_TAB_TAGS = "tabTags"

        fun newInstance(tag: String, tabNames: Array<String>, tabTags: Array<String>) = RatingTabsFragment().apply {
            arguments = bundleOf(ARG_TAG to tag, ARG_TAB_NAMES to tabNames, ARG_TAB_TAGS to tabTags)
        }
    }
}
