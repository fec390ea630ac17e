/*
 * Gives single-view focus owners default behaviors: restoring uses a DefaultRestoreFocusBehavior
 * built around this owner, and saving always uses the shared SingleFocusTag.Tag instance. Each
 * call builds a new behavior object.
 */
package ru.galnelio.osnova.focus;

import android.view.View;

import ru.galnelio.osnova.focus.base.SingleFocusTag;
import ru.galnelio.osnova.focus.base.SingleViewFocusOwner;

public interface DefaultSingleViewFocusOwner<V extends View> extends SingleViewFocusOwner<V> {
   @Override
   default DefaultRestoreFocusBehavior getRestoreFocusBehavior() {
      return new DefaultRestoreFocusBehavior<>(this);
   }

   @Override
   default DefaultSaveFocusBehavior getSaveFocusBehavior() {
      return new DefaultSaveFocusBehavior<>(SingleFocusTag.Tag.INSTANCE);
   }
}
