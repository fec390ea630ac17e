package ru.galnelio.osnova.focus

import android.view.View

import ru.galnelio.osnova.focus.base.SingleFocusTag
import ru.galnelio.osnova.focus.base.SingleViewFocusOwner

/**
 * Each call builds a new behavior object. Every save uses the single shared SingleFocusTag.Tag
 * instance.
 */
interface DefaultSingleViewFocusOwner<V : View> : SingleViewFocusOwner<V> {
   override val restoreFocusBehavior: DefaultRestoreFocusBehavior<V, SingleFocusTag>
      get() = DefaultRestoreFocusBehavior(this)

   override val saveFocusBehavior: DefaultSaveFocusBehavior<SingleFocusTag>
      get() = DefaultSaveFocusBehavior(SingleFocusTag.Tag.INSTANCE)
}
