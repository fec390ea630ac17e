/*
 * Wraps the listitem_feed_banner_vacancy_item layout in a holder whose six public fields point at
 * its required child views. inflate creates the view tree and delegates to bind. bind searches
 * rootView's descendants for each ID in a fixed order and builds the holder around the
 * ConstraintLayout root only when all six are present. A missing ID ends creation with a
 * NullPointerException naming that ID, so no holder exists with a null field.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemFeedBannerVacancyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView vacancyName;

  @NonNull
  public final MaterialTextView companyName;

  @NonNull
  public final MaterialTextView city;

  @NonNull
  public final MaterialTextView price;

  private ListitemFeedBannerVacancyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView vacancyName, @NonNull MaterialTextView companyName,
      @NonNull MaterialTextView city, @NonNull MaterialTextView price) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.vacancyName = vacancyName;
    this.companyName = companyName;
    this.city = city;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFeedBannerVacancyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the inflated layout itself rather
    // than the parent, which is the view bind needs. attachToParent then adds it by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_feed_banner_vacancy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFeedBannerVacancyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container, icon, vacancyName, companyName, city, price. The first null breaks
      // out with id still holding that ID, so with container present and icon absent the error
      // reports icon, even if later views are also missing.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.vacancyName;
      MaterialTextView vacancyName = ViewBindings.findChildViewById(rootView, id);
      if (vacancyName == null) {
        break missingId;
      }

      id = R.id.companyName;
      MaterialTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.city;
      MaterialTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ListitemFeedBannerVacancyItemBinding((ConstraintLayout) rootView, container, icon,
          vacancyName, companyName, city, price);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. This
    // path is reached only through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
