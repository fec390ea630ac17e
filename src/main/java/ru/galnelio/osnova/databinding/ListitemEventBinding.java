/*
 * Binds the listitem_event layout, a ConstraintLayout root with thirteen required children: six
 * MaterialTextViews, four AppCompatImageViews, two LinearLayouts and a FrameLayout. inflate builds
 * the tree, and bind resolves the thirteen children in field order, throwing at the first missing
 * one. Every returned binding therefore has all fields set, and they do not change.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

/**
 * Fields are public and final so callers fill the item directly through them; they are assigned
 * once, in the private constructor.
 */
public final class ListitemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final AppCompatImageView dateIcon;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView where;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final AppCompatImageView companyImage;

  @NonNull
  public final MaterialTextView companyName;

  @NonNull
  public final AppCompatImageView iconVerified;

  @NonNull
  public final MaterialTextView interestedCount;

  @NonNull
  public final FrameLayout markAsFavoriteLayout;

  @NonNull
  public final AppCompatImageView markAsFavorite;

  /**
   * Parameter order matches bind's lookup order and the field order. Swapping two arguments of the
   * same type, such as two MaterialTextViews, would still compile but bind the wrong view.
   */
  private ListitemEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout eventLayout, @NonNull MaterialTextView name,
      @NonNull LinearLayout dateLayout, @NonNull AppCompatImageView dateIcon,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView where,
      @NonNull MaterialTextView price, @NonNull AppCompatImageView companyImage,
      @NonNull MaterialTextView companyName, @NonNull AppCompatImageView iconVerified,
      @NonNull MaterialTextView interestedCount, @NonNull FrameLayout markAsFavoriteLayout,
      @NonNull AppCompatImageView markAsFavorite) {
    this.rootView = rootView;
    this.eventLayout = eventLayout;
    this.name = name;
    this.dateLayout = dateLayout;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.where = where;
    this.price = price;
    this.companyImage = companyImage;
    this.companyName = companyName;
    this.iconVerified = iconVerified;
    this.interestedCount = interestedCount;
    this.markAsFavoriteLayout = markAsFavoriteLayout;
    this.markAsFavorite = markAsFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only provides layout params here, and the addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEventBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen steps sets id before its lookup and breaks out on null. The error path
    // therefore always sees the ID of the first absent view, and no later lookups run.
    missingId: {
      id = R.id.eventLayout;
      LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      AppCompatImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.where;
      MaterialTextView where = ViewBindings.findChildViewById(rootView, id);
      if (where == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.companyImage;
      AppCompatImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      id = R.id.companyName;
      MaterialTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.iconVerified;
      AppCompatImageView iconVerified = ViewBindings.findChildViewById(rootView, id);
      if (iconVerified == null) {
        break missingId;
      }

      id = R.id.interestedCount;
      MaterialTextView interestedCount = ViewBindings.findChildViewById(rootView, id);
      if (interestedCount == null) {
        break missingId;
      }

      // markAsFavoriteLayout and markAsFavorite are looked up separately, so the binding fails if
      // either one is missing, even when the other exists.
      id = R.id.markAsFavoriteLayout;
      FrameLayout markAsFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (markAsFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.markAsFavorite;
      AppCompatImageView markAsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (markAsFavorite == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all thirteen views are found; a different
      // root type throws ClassCastException instead of the missing-view exception.
      return new ListitemEventBinding((ConstraintLayout) rootView, eventLayout, name, dateLayout,
          dateIcon, dateText, where, price, companyImage, companyName, iconVerified,
          interestedCount, markAsFavoriteLayout, markAsFavorite);
    }
    // Example: if every view up to price is found but companyImage is absent, id equals
    // R.id.companyImage, and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
