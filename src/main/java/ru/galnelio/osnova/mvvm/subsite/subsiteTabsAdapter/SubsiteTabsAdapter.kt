package ru.galnelio.osnova.mvvm.subsite.subsiteTabsAdapter

import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment

/**
 * One page per element of items; an empty list shows no pages.
 */
class SubsiteTabsAdapter(val subsiteFragment: SubsiteFragment, var items: List<Any>) : FragmentStateAdapter(subsiteFragment) {
    override fun getItemCount(): Int = items.size
}
