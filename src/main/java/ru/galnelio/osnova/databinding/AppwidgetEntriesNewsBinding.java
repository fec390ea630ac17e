/*
 * Binds the appwidget_entries_news layout: a LinearLayout root with a header, logo image, entries
 * ListView, footer and footer image. inflate creates the tree and hands it to bind. bind resolves
 * the five children in a fixed order inside a labelled block and throws on the first one missing,
 * naming it by resource name.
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

public final class AppwidgetEntriesNewsBinding implements ViewBinding {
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

  private AppwidgetEntriesNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull ImageView logoImage, @NonNull ListView entriesList, @NonNull LinearLayout footer,
      @NonNull ImageView footerImage) {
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
  public static AppwidgetEntriesNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetEntriesNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the optional parent for layout params only. The root is attached manually
    // afterwards, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_entries_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetEntriesNewsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up at the moment of a break. It is what turns a null
    // lookup into a named error.
    int id;
    missingId: {
      // Checked order is header, logo_image, entries_list, footer, footer_image. If both
      // logo_image and footer are missing, only logo_image is reported, because the block exits at
      // the first miss.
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

      // Every view was found. Each was already cast to its declared type by findChildViewById, and
      // the root cast fails if the layout root is not a LinearLayout.
      return new AppwidgetEntriesNewsBinding((LinearLayout) rootView, header, logoImage,
          entriesList, footer, footerImage);
    }
    // getResourceName turns the int id into a readable name, so the message says which view in
    // this layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
