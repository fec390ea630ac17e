/*
 * Binds listitem_news_widget_item: a LinearLayout root carrying title and summary
 * MaterialTextViews. inflate creates the tree unattached, adds it to parent when attachToParent is
 * true, and hands it to bind, which resolves title then summary.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemNewsWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final MaterialTextView summary;

  public final MaterialTextView title;

  /**
   * Parameters come as root, title, summary, while the fields are declared summary before title.
   */
  public ListitemNewsWidgetItemBinding(@NonNull LinearLayout rootView, MaterialTextView title,
      MaterialTextView summary) {
    this.rootView = rootView;
    this.title = title;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNewsWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_news_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNewsWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves the id of the missing child for the
      // message below; title is checked before summary.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.summary;
      MaterialTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new ListitemNewsWidgetItemBinding((LinearLayout) rootView, title, summary);
    }
    // getResourceName gives the package:type/entry form of the failing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
