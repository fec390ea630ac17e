/*
 * Supplies the entry screen's floating-menu callbacks on demand. Each invoke builds a new
 * FloatingMenuCallbacks from three method references on the fragment's current EntryModel. These
 * cover the comments click, the donation click and the reaction click. The model is read afresh on
 * every invoke rather than captured at construction.
 */
package ru.galnelio.osnova.mvvm.fragment.entry;

import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.mvvm.model.entry.EntryModel;
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingMenuCallbacks;

public final class EntryFloatingMenuProvider implements Function0 {
   public final EntryFragment fragment;

   public EntryFloatingMenuProvider(EntryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // The first number given to each reference matches its target's parameter count. The two
      // no-argument handlers get 0, and onReactionClicked, with descriptor (I)V, gets 1.
      return new FloatingMenuCallbacks(new EntryFragment$floatingMenuCallbacks$2$2(0, this.fragment.getModel(), EntryModel.class, "onPostMenuCommentsClicked", "onPostMenuCommentsClicked()V", 0), new EntryFragment$floatingMenuCallbacks$2$3(0, this.fragment.getModel(), EntryModel.class, "onPostDonationClicked", "onPostDonationClicked()V", 0), new EntryFragment$floatingMenuCallbacks$2$1(1, this.fragment.getModel(), EntryModel.class, "onReactionClicked", "onReactionClicked(I)V", 0));
   }
}
