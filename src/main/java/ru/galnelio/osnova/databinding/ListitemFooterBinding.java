/*
 * Binds the listitem_footer layout: inflate builds the view tree detached from the parent, looks
 * up the required progress bar and text view by id, and wraps them with the ConstraintLayout root
 * in one object. A missing child ends in a NullPointerException that names its resource id.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemFooterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final MaterialTextView textView;

  public ListitemFooterBinding(ConstraintLayout rootView,
      ProgressBar progressBar, MaterialTextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  public static ListitemFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Passing parent with false lets the parent's LayoutParams shape the root without adding it,
    // so the caller must add the root itself.
    View rootView = inflater.inflate(R.layout.listitem_footer, parent, false);
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      return new ListitemFooterBinding((ConstraintLayout) rootView, progressBar, textView);
    }
    // Example: if progressBar is found but textView is not, id still holds R.id.textView here, so
    // the message ends in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
