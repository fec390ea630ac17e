/*
 * Binds the listitem_entry_feed_content layout, a LinearLayout root with seven required children:
 * an AdultEntryView, an EditorialNoteView paired with a Space, an OsnovaTextView, a read-more
 * MaterialTextView, a media LinearLayout and an OriginalPostView. inflate builds the tree, and
 * bind resolves each child by ID in that order, throwing at the first one missing. A returned
 * binding therefore always has every field set.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_post.view.EditorialNoteView;
import ru.galnelio.feature_post.view.OriginalPostView;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.AdultEntryView;
import ru.galnelio.osnova.view.widget.OsnovaTextView;

/**
 * Instances exist only through bind, so each field refers to a view found under rootView.
 */
public final class ListitemEntryFeedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdultEntryView adultView;

  @NonNull
  public final EditorialNoteView editorialNoteView;

  @NonNull
  public final Space editorialNoteSpace;

  @NonNull
  public final OsnovaTextView textView;

  @NonNull
  public final MaterialTextView readMoreButton;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final OriginalPostView repostView;

  private ListitemEntryFeedContentBinding(@NonNull LinearLayout rootView,
      @NonNull AdultEntryView adultView, @NonNull EditorialNoteView editorialNoteView,
      @NonNull Space editorialNoteSpace, @NonNull OsnovaTextView textView,
      @NonNull MaterialTextView readMoreButton, @NonNull LinearLayout mediaLayout,
      @NonNull OriginalPostView repostView) {
    this.rootView = rootView;
    this.adultView = adultView;
    this.editorialNoteView = editorialNoteView;
    this.editorialNoteSpace = editorialNoteSpace;
    this.textView = textView;
    this.readMoreButton = readMoreButton;
    this.mediaLayout = mediaLayout;
    this.repostView = repostView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEntryFeedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while parent still supplies layout params.
    // The addView call below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_entry_feed_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntryFeedContentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if adultView, editorialNoteView and editorialNoteSpace are found but textView is
    // not, the block exits with id equal to R.id.textView. The later lookups for readMoreButton,
    // mediaLayout and repostView never run.
    missingId: {
      id = R.id.adultView;
      AdultEntryView adultView = ViewBindings.findChildViewById(rootView, id);
      if (adultView == null) {
        break missingId;
      }

      id = R.id.editorialNoteView;
      EditorialNoteView editorialNoteView = ViewBindings.findChildViewById(rootView, id);
      if (editorialNoteView == null) {
        break missingId;
      }

      id = R.id.editorialNoteSpace;
      Space editorialNoteSpace = ViewBindings.findChildViewById(rootView, id);
      if (editorialNoteSpace == null) {
        break missingId;
      }

      id = R.id.textView;
      // findChildViewById returns the found view as the declared type. A view with this ID of an
      // unrelated class fails with ClassCastException at this assignment rather than in the
      // missing-view path.
      OsnovaTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.readMoreButton;
      MaterialTextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.repostView;
      OriginalPostView repostView = ViewBindings.findChildViewById(rootView, id);
      if (repostView == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top view has
      // another type.
      return new ListitemEntryFeedContentBinding((LinearLayout) rootView, adultView,
          editorialNoteView, editorialNoteSpace, textView, readMoreButton, mediaLayout, repostView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
