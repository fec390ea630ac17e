/*
 * Binds listitem_recycler_icon_app: a LinearLayout root holding two RecyclerViews, iconList and
 * appList. inflate creates the tree and calls bind, which resolves iconList before appList and
 * throws a NullPointerException naming the first absent one.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemRecyclerIconAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final RecyclerView appList;

  public final RecyclerView iconList;

  /**
   * Constructor order is root, iconList, appList, the reverse of the field declarations, so
   * positional calls must follow the parameters.
   */
  public ListitemRecyclerIconAppBinding(@NonNull LinearLayout rootView, RecyclerView iconList,
      RecyclerView appList) {
    this.rootView = rootView;
    this.iconList = iconList;
    this.appList = appList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRecyclerIconAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_recycler_icon_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRecyclerIconAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the layout has iconList but lacks appList, the first check passes, id becomes
      // R.id.appList, and the second null breaks out with it.
      id = R.id.iconList;
      RecyclerView iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.appList;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      // Both lists are non-null once this line runs.
      return new ListitemRecyclerIconAppBinding((LinearLayout) rootView, iconList, appList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
