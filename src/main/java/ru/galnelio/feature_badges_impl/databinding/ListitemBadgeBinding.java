/*
 * Inflates or binds the listitem_badge layout, whose root is a MaterialCardView, and exposes the
 * BadgeView and the inner cardView found under it.
 */
package ru.galnelio.feature_badges_impl.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.feature_badges.view.BadgeView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.galnelio.osnova.R;

public final class ListitemBadgeBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final BadgeView badgeView;
    public final MaterialCardView cardView;

    public ListitemBadgeBinding(MaterialCardView rootView, BadgeView badgeView, MaterialCardView cardView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.cardView = cardView;
    }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true the view is added here,
    // so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to the view that was missing, and
    // the code after the block turns that ID into its resource name for the exception message.
    missingId: {
      id = R.id.badgeView;
      BadgeView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a MaterialCardView.
      return new ListitemBadgeBinding((MaterialCardView) rootView, badgeView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
