/*
 * Contract for exposing a raw list of focus tags together with the behavior that restores focus.
 */
package ru.galnelio.osnova.focus.base;

import android.view.View;

import java.util.List;

import ru.galnelio.osnova.focus.DefaultRestoreFocusBehavior;

public interface FocusStateOwner<V extends View, T extends FocusTag> {
   List getFocusTags();

   DefaultRestoreFocusBehavior getRestoreFocusBehavior();
}
