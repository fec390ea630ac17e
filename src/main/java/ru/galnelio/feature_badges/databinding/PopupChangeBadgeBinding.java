/*
 * Inflates or binds the popup_change_badge layout and holds its root ConstraintLayout, badge
 * ImageView and RecyclerView, so callers reach them without their own findViewById calls.
 */
package ru.galnelio.feature_badges.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.galnelio.osnova.R;

public final class PopupChangeBadgeBinding implements ViewBinding {
    public final ImageView badgeImage;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    public PopupChangeBadgeBinding(ConstraintLayout rootView, ImageView badgeImage, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.recyclerView = recyclerView;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout params and adding is
    // done by hand. parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_change_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangeBadgeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break names the missing view. For example, a
    // missing recyclerView leaves id at R.id.recyclerView, and the message reports that resource
    // name.
    missingId: {
      id = R.id.badgeImage;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new PopupChangeBadgeBinding((ConstraintLayout) rootView, badgeImage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
