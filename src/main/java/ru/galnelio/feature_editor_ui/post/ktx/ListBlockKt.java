/*
 * Converts a ListBlock into a ListFocusBlockState that carries the block's id and a value built
 * from its items by CollectionsKt.C.
 */
package ru.galnelio.feature_editor_ui.post.ktx;

import kotlin.collections.CollectionsKt;

import ru.galnelio.feature_editor_ui.post.block.ListBlock;
import ru.galnelio.feature_editor_ui.post.focusState.ListFocusBlockState;

public abstract class ListBlockKt {

  public static final ListFocusBlockState toFocusState(ListBlock _this) {
    return new ListFocusBlockState(_this.id, CollectionsKt.C(_this.items));
  }
}
