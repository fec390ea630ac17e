/*
 * Binds the appwidget_entries_news_listitem_entry layout: a LinearLayout root, exposed also as
 * itemLayout, holding one TextView for the title. inflate creates the row and delegates to bind,
 * which checks the title view and builds the binding.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class AppwidgetEntriesNewsListitemEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleText;

  private AppwidgetEntriesNewsListitemEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetEntriesNewsListitemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetEntriesNewsListitemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, only shapes layout params. With
    // attachToParent true and no parent, addView throws.
    View root = inflater.inflate(R.layout.appwidget_entries_news_listitem_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetEntriesNewsListitemEntryBinding bind(@NonNull View rootView) {
    // The root and itemLayout are the same view. Since children-only lookup cannot find the root,
    // it is taken by cast, and a non-LinearLayout root throws ClassCastException here.
    LinearLayout itemLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // title_text is the only lookup, so on a break id is always R.id.title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppwidgetEntriesNewsListitemEntryBinding((LinearLayout) rootView, itemLayout,
          titleText);
    }
    // The message names the missing title view through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
