/*
 * Gives the cards list screen typed access to its RecyclerView and HeaderView under a LinearLayout
 * root. Both inflate overloads inflate without attaching and then call bind; only the
 * three-argument one can add the root to a parent, and only when asked to. bind resolves the list
 * before the header and throws on the first missing id; otherwise it wraps the cast root and both
 * children.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayCardsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final HeaderView header;

  private YandexpayCardsListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull HeaderView header) {
    this.rootView = rootView;
    this.list = list;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCardsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayCardsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yandexpay_cards_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayCardsListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list field comes from the cards_list id, so an error about this view mentions
      // cards_list, not list.
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.cards_list);
      if (list == null) {
        id = R.id.cards_list;
        break missingId;
      }

      HeaderView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      // The cast expects a LinearLayout root, and getRoot returns it with that type so callers
      // need no cast.
      return new YandexpayCardsListFragmentBinding((LinearLayout) rootView, list, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
