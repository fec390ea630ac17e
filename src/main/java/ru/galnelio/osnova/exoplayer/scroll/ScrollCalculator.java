/*
 * Chooses which list position should play. computeScrollPosition walks every visible adapter
 * position and keeps only those whose holder is a PlayableViewHolder reporting a non-null
 * on-screen percentage. It returns the position with the highest percentage, or Integer.MIN_VALUE
 * when no position qualifies. findPlayableViewHolder turns a position back into its playable
 * holder, so a caller can pass the first method's result to the second. Neither method keeps state
 * between calls.
 */
package ru.galnelio.osnova.exoplayer.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Picks the list position to play from the layout manager's visible range.
 */
public final class ScrollCalculator {

   public final int computeScrollPosition(ScrollEvent data) {
      LinearLayoutManager linearLayoutManager = data.getLayoutManager();
      RecyclerView recyclerView = data.getRecyclerView();
      // With no layout manager both ends are Integer.MIN_VALUE, which makes a one-element range;
      // the final check rejects it because it is negative.
      int startPosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : Integer.MIN_VALUE;
      int endPosition = linearLayoutManager != null ? linearLayoutManager.findLastVisibleItemPosition() : Integer.MIN_VALUE;
      // IntRange includes both ends; if the last position is below the first, the range is empty
      // and the method returns MIN_VALUE.
      IntProgression positions = new IntRange(startPosition, endPosition);
      ArrayList holders = new ArrayList(CollectionsKt.collectionSizeOrDefault(positions, 10));
      Iterator positionIterator = positions.iterator();

      while(positionIterator.hasNext()) {
         int position = ((IntIterator)positionIterator).nextInt();
         // A missing RecyclerView, or a position with no bound holder, pairs the position with
         // null instead of dropping it.
         RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(position) : null;
         holders.add(new Pair(holder, position));
      }

      ArrayList playableHolders = new ArrayList(CollectionsKt.collectionSizeOrDefault(holders, 10));
      Iterator holderIterator = holders.iterator();

      Object playable;
      while(holderIterator.hasNext()) {
         Pair pair = (Pair)holderIterator.next();
         RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)pair.getFirst();
         int position = ((Number)pair.getSecond()).intValue();
         // Holders of any other type become null here, and the percentage filter below removes
         // them.
         if (holder instanceof PlayableViewHolder) {
            playable = holder;
         } else {
            playable = null;
         }

         playableHolders.add(new Pair(playable, position));
      }

      ArrayList percents = new ArrayList(CollectionsKt.collectionSizeOrDefault(playableHolders, 10));
      Iterator playableIterator = playableHolders.iterator();

      while(playableIterator.hasNext()) {
         Pair pair = (Pair)playableIterator.next();
         PlayableViewHolder holder = (PlayableViewHolder)pair.getFirst();
         int position = ((Number)pair.getSecond()).intValue();
         Integer percent;
         if (holder != null) {
            percent = holder.getPercentHeightOnScreen();
         } else {
            percent = null;
         }

         percents.add(new Pair(percent, position));
      }

      ArrayList visible = new ArrayList();
      Iterator percentIterator = percents.iterator();

      // Only pairs with a non-null percentage stay candidates.
      while(percentIterator.hasNext()) {
         Object item = percentIterator.next();
         if (((Pair)item).getFirst() != null) {
            visible.add(item);
         }
      }

      // The position of the entry with the largest on-screen height percentage
      Pair first = (Pair)CollectionsKt.lastOrNull(CollectionsKt.sortedWith(visible, new OnScreenPercentComparator()));
      // Example: positions 4, 5 and 6 with percents 30, 80 and null. Position 6 is dropped,
      // sorting gives 30 then 80, and lastOrNull yields position 5; with equal percents the stable
      // sort keeps list order, so the later position wins.
      Integer positionToScroll = first != null ? (Integer)first.getSecond() : null;
      // Negative positions are rejected, including the -1 the layout manager reports when nothing
      // is visible.
      if (positionToScroll != null && positionToScroll.intValue() >= 0) {
         return positionToScroll;
      }

      return Integer.MIN_VALUE;
   }

   /**
    * Returns the holder only when it is a PlayableViewHolder; a null RecyclerView, no holder at
    * that position, or another holder type gives null.
    */
   public final PlayableViewHolder findPlayableViewHolder(int position, RecyclerView recyclerView) {
      RecyclerView.ViewHolder holder;
      if (recyclerView != null) {
         holder = recyclerView.findViewHolderForAdapterPosition(position);
      } else {
         holder = null;
      }

      if (holder instanceof PlayableViewHolder) {
         return (PlayableViewHolder)holder;
      }

      return null;
   }
}
