/*
 * Abstract list view holder that ScrollCalculator accepts as playable. Subclasses supply the
 * on-screen percentage and the calls that start and stop playback.
 */
package ru.galnelio.osnova.exoplayer.scroll;

import android.view.View;

import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder;

public abstract class PlayableViewHolder extends BaseViewHolder implements Playable, PlayableView {
   public static final int $stable = 8;

   public PlayableViewHolder(View view) {
      super(view);
   }

   @Override
   public abstract void startPlayback();

   @Override
   public abstract void stopPlayback();
}
