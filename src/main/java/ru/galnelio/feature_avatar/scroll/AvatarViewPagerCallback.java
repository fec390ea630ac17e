/*
 * On every page scroll state change, walks the view tree under the attached ViewPager2 and passes
 * the recycler views it reaches inside the pages, with whether paging is idle, to this callback's
 * own AvatarScrollCalculator. The search goes from the pager to the RecyclerViews among its
 * children, then to the view groups among their children, and then findRecyclerViewAndCalculate
 * recurses into each of those groups.
 */
package ru.galnelio.feature_avatar.scroll;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt$children$1;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import kotlin.sequences.FilteringSequence;
import kotlin.sequences.FilteringSequence$iterator$1;
import kotlin.sequences.SequencesKt;

/**
 * The same as [AvatarScrollListener] but for recycler views nested inside a [ViewPager2]
 */
public final class AvatarViewPagerCallback extends ViewPager2.OnPageChangeCallback {

    /**
     * A separate calculator per callback, unlike the shared INSTANCE that AvatarScrollListener
     * uses.
     */
    public final AvatarScrollCalculator calculator = new AvatarScrollCalculator();
    /**
     * Must be assigned before paging starts; while it is null, a state change does nothing.
     */
    public ViewPager2 viewPager;

    @Override
    public final void onPageScrollStateChanged(int state) {
        boolean isIdle = state == ViewPager2.SCROLL_STATE_IDLE;
        ViewPager2 viewPager = this.viewPager;
        if (viewPager != null) {
            // Each element that passes the filter is cast to RecyclerView, so the filter must let
            // only RecyclerViews through or the cast throws ClassCastException.
            FilteringSequence pagerRecyclers = SequencesKt.c(new ViewGroupKt$children$1(viewPager),
                    PagerRecyclerViewFilter.INSTANCE);
            FilteringSequence$iterator$1 recyclerIterator = new FilteringSequence$iterator$1(pagerRecyclers);
            while (recyclerIterator.hasNext()) {
                RecyclerView v = (RecyclerView) recyclerIterator.next();
                FilteringSequence itemGroups = SequencesKt.c(new ViewGroupKt$children$1(v),
                        PageItemGroupFilter.INSTANCE);
                FilteringSequence$iterator$1 groupIterator = new FilteringSequence$iterator$1(itemGroups);
                while (groupIterator.hasNext()) {
                    findRecyclerViewAndCalculate((ViewGroup) groupIterator.next(), isIdle);
                }
            }
        }
    }

    // Searches the view tree depth-first, stopping at the first level that contains recycler views.
    public final void findRecyclerViewAndCalculate(ViewGroup viewGroup, boolean isIdle) {
        // The matches are collected into a list so emptiness can be tested before deciding, and
        // each element is later cast to RecyclerView.
        List recycler = SequencesKt.l(SequencesKt.c(new ViewGroupKt$children$1(viewGroup),
                NestedRecyclerViewFilter.INSTANCE));

        if (recycler.isEmpty()) {
            FilteringSequence childGroups = SequencesKt.c(new ViewGroupKt$children$1(viewGroup),
                    ChildViewGroupFilter.INSTANCE);
            FilteringSequence$iterator$1 groupIterator = new FilteringSequence$iterator$1(childGroups);
            // Example: page > FrameLayout > RecyclerView. The page has no matching child, so the
            // call recurses into the FrameLayout, finds the recycler and updates it. Recursion
            // depth is bounded by the depth of the view tree.
            while (groupIterator.hasNext()) {
                findRecyclerViewAndCalculate((ViewGroup) groupIterator.next(), isIdle);
            }
        } else {
            for (RecyclerView v : (List<RecyclerView>) recycler) {
                calculator.updatePlayback(v, isIdle);
            }
        }
    }
}
