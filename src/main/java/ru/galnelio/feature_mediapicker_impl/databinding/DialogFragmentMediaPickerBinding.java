/*
 * Binds the media picker dialog layout's views into typed fields. bind looks up the recycler view,
 * the header and the card under a CoordinatorLayout root, building the header's own binding on the
 * way. If any lookup returns null, it throws with that view's resource name.
 */
package ru.galnelio.feature_mediapicker_impl.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.feature_mediapicker_impl.R;

public final class DialogFragmentMediaPickerBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final RecyclerView recyclerView;
  public final ListitemMediaPickerHeaderBinding header;
  public final MaterialCardView card;

  public DialogFragmentMediaPickerBinding(CoordinatorLayout rootView,
      RecyclerView recyclerView, ListitemMediaPickerHeaderBinding header,
      MaterialCardView card) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.header = header;
    this.card = card;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DialogFragmentMediaPickerBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the view it was
    // looking for, so the single throw after the block can name that view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the card is checked, so a missing child inside the
      // header makes ListitemMediaPickerHeaderBinding.bind throw here, even when the card exists.
      ListitemMediaPickerHeaderBinding binding_header = ListitemMediaPickerHeaderBinding.bind(header);

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new DialogFragmentMediaPickerBinding((CoordinatorLayout) rootView, recyclerView,
          binding_header, card);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
