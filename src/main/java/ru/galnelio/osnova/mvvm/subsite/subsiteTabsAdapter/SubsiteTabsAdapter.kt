/*
 * Turns a list of subsite tab descriptions into ViewPager2 pages. The pager asks getItemCount for
 * the page count and createFragment for each page it needs, and each call builds a new fragment
 * whose arguments come from the matching tab item. Assigning a new list refreshes every page.
 */
package ru.galnelio.osnova.mvvm.subsite.subsiteTabsAdapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.galnelio.osnova.mvvm.fragment.SubsiteCommentsFragment
import ru.galnelio.osnova.mvvm.fragment.SubsiteEntriesFragment
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment

class SubsiteTabsAdapter(val subsiteFragment: SubsiteFragment, items: List<SubsiteTabItem>) : FragmentStateAdapter(subsiteFragment) {
    var items = items
        set(value) {
            field = value
            // No diffing is done, so the pager rebuilds against the whole new list.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    // The argument keys are the ones the tab fragments read.
    override fun createFragment(position: Int): Fragment = when (val item = items[position]) {
        is SubsiteTabItem.Posts -> SubsiteEntriesFragment().apply {
            arguments = bundleOf(
                "subsiteId" to item.subsiteId,
                "subsiteSorting" to item.sorting,
                "subtype" to item.subsiteType?.name
            )
        }
        is SubsiteTabItem.Comments -> SubsiteCommentsFragment().apply {
            arguments = bundleOf("subsiteId" to item.subsiteId)
        }
        else -> throw IllegalArgumentException("Unknown tab $item")
    }
}
