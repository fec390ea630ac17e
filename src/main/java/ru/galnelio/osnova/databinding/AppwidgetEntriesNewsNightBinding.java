/*
 * Binds the appwidget_entries_news_night layout. It exposes the same five views, under the same
 * ids, as the regular entries widget binding: header, logo image, entries ListView, footer and
 * footer image. inflate creates the tree and passes it to bind, which resolves the children in
 * order and throws on the first one missing.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class AppwidgetEntriesNewsNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ListView entriesList;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView footerImage;

  private AppwidgetEntriesNewsNightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull ImageView logoImage, @NonNull ListView entriesList,
      @NonNull LinearLayout footer, @NonNull ImageView footerImage) {
    this.rootView = rootView;
    this.header = header;
    this.logoImage = logoImage;
    this.entriesList = entriesList;
    this.footer = footer;
    this.footerImage = footerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetEntriesNewsNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetEntriesNewsNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the regular widget binding. The parent supplies layout
    // params, and attachment needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_entries_news_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetEntriesNewsNightBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break reports the right view; the final value on success is
    // unused.
    int id;
    missingId: {
      // Order is header, logo_image, entries_list, footer, footer_image. For example, a night
      // layout lacking entries_list fails with that name even if footer is missing as well.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.entries_list;
      ListView entriesList = ViewBindings.findChildViewById(rootView, id);
      if (entriesList == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      // The cast requires the night layout's root to be a LinearLayout as well; otherwise
      // ClassCastException is thrown.
      return new AppwidgetEntriesNewsNightBinding((LinearLayout) rootView, header, logoImage,
          entriesList, footer, footerImage);
    }
    // Only reachable through break, so a view was missing; the thrown NullPointerException carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
