/*
 * Binds the listitem_action_text_summary layout: a ConstraintLayout root with a Guideline and two
 * text views exposed as title and summary. bind resolves guideline, title and summary in that
 * order, stopping at the first one absent and throwing with its resource name. Otherwise it builds
 * the instance from all three plus the root.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemActionTextSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The Guideline is a required lookup like the text views, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView summary;

  @NonNull
  public static ListitemActionTextSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemActionTextSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches afterward when attachToParent is true,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.listitem_action_text_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemActionTextSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The title field comes from the view with ID title, and the summary field below comes
      // from the view with ID summary. Renaming either ID changes which field it fills.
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

      // Requires a ConstraintLayout root; a different root type fails this cast with
      // ClassCastException.
      return new ListitemActionTextSummaryBinding((ConstraintLayout) rootView, guideline, title,
          summary);
    }
    // Example: if guideline is present but title is missing, id holds R.id.title here, summary is
    // never checked, and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ListitemActionTextSummaryBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideline, @NonNull MaterialTextView title,
      @NonNull MaterialTextView summary) {
    this.root = root;
    this.guideline = guideline;
    this.title = title;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
