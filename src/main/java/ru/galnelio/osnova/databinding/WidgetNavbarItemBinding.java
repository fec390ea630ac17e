/*
 * Binds the views of widget_navbar_item: a ConstraintLayout root holding two guidelines, an icon,
 * a title and a badge icon. inflate creates the layout and hands the root to bind, which resolves
 * the children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The root is exposed twice, through getRoot and through itemLayout, which refer to the same
 * object.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetNavbarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Same object as the root: bind gets it by casting rootView, not by an id lookup, so no
   * missing-view check applies to it.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialTextView titleView;

  private WidgetNavbarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline startGuideline, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView iconView, @NonNull MaterialTextView titleView,
      @NonNull AppCompatImageView badgeIcon, @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.itemLayout = itemLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.badgeIcon = badgeIcon;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNavbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNavbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the item root, so bind
    // sees the ConstraintLayout and not the parent. attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_navbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNavbarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order is start_guideline, navbar_item_icon, navbar_item_title, navbar_item_badge,
    // end_guideline. If the icon and the badge are both absent, the block exits at the icon and
    // the error names navbar_item_icon only.
    missingId: {
      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // This cast runs only after start_guideline is found, so a missing start guideline is
      // reported before a root of the wrong type, which throws ClassCastException here.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.navbar_item_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.navbar_item_title;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.navbar_item_badge;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      return new WidgetNavbarItemBinding((ConstraintLayout) rootView, startGuideline, itemLayout,
          iconView, titleView, badgeIcon, endGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
