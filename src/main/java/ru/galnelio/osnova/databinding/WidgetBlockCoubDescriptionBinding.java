/*
 * Binds the coub description block, a ConstraintLayout root with a title, an expandable summary
 * and a hits row holding a ticker view. bind looks up the four children in order and returns the
 * holder, or throws naming the first id it could not find. inflate only creates the tree and
 * passes it to bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.ExpandableTextView;
import ru.galnelio.osnova.view.widget.ticker.TickerView;

public final class WidgetBlockCoubDescriptionBinding {
  /**
   * Kept private and exposed through getRoot, which declares the same non-null contract.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  public final LinearLayoutCompat hitsLayout;

  public final TickerView hitsTickerView;

  public final ExpandableTextView summaryTextView;

  public final MaterialTextView titleTextView;

  private WidgetBlockCoubDescriptionBinding(ConstraintLayout rootLayout,
      LinearLayoutCompat hitsLayout, TickerView hitsTickerView,
      ExpandableTextView summaryTextView, MaterialTextView titleTextView) {
    this.rootLayout = rootLayout;
    this.hitsLayout = hitsLayout;
    this.hitsTickerView = hitsTickerView;
    this.summaryTextView = summaryTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static WidgetBlockCoubDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attaching happens only in the check
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_block_coub_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetBlockCoubDescriptionBinding bind(View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.hitsLayout;
      LinearLayoutCompat hitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hitsLayout == null) {
        break missingId;
      }

      // The ticker is searched from the root, not from hitsLayout, so it is found wherever it sits
      // beneath the root.
      id = R.id.hitsTickerView;
      TickerView hitsTickerView = ViewBindings.findChildViewById(rootView, id);
      if (hitsTickerView == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      ExpandableTextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed.
      return new WidgetBlockCoubDescriptionBinding((ConstraintLayout) rootView, hitsLayout, hitsTickerView, summaryTextView, titleTextView);
    }
    // If summaryTextView and titleTextView are both absent, the message names summaryTextView, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
