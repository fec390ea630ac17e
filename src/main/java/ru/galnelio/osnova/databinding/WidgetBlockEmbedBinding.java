/*
 * Binds the widget_block_embed layout, a ConstraintLayout root with ten descendants found by ID: a
 * MaterialCardView, two LinearLayout, a PostHeaderView, two MaterialTextView, an
 * EditorialNoteView, an AdultEntryView and two plain View fields. inflate creates the tree
 * detached, attaches it when asked and hands it to bind. bind resolves the children in declaration
 * order, card first and adultView last, and either returns a binding with all ten references or
 * throws a NullPointerException that names the first ID it could not find. The resulting object
 * exposes these references and the root and adds no behavior of its own.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_post.view.EditorialNoteView;
import ru.galnelio.feature_post.view.PostHeaderView;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.AdultEntryView;

public final class WidgetBlockEmbedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final PostHeaderView header;

  @NonNull
  public final MaterialTextView title;

  /**
   * editorialTopSpace and editorialSpace are typed as plain View, so bind only needs some view
   * with each ID, whatever its class.
   */
  @NonNull
  public final View editorialTopSpace;

  @NonNull
  public final EditorialNoteView editorialNote;

  @NonNull
  public final View editorialSpace;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final AdultEntryView adultView;

  private WidgetBlockEmbedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull LinearLayout body, @NonNull PostHeaderView header,
      @NonNull MaterialTextView title, @NonNull View editorialTopSpace,
      @NonNull EditorialNoteView editorialNote, @NonNull View editorialSpace,
      @NonNull LinearLayout container, @NonNull MaterialTextView errorText,
      @NonNull AdultEntryView adultView) {
    this.rootView = rootView;
    this.card = card;
    this.body = body;
    this.header = header;
    this.title = title;
    this.editorialTopSpace = editorialTopSpace;
    this.editorialNote = editorialNote;
    this.editorialSpace = editorialSpace;
    this.container = container;
    this.errorText = errorText;
    this.adultView = adultView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent is used only for its layout params.
    View root = inflater.inflate(R.layout.widget_block_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockEmbedBinding bind(@NonNull View rootView) {
    int id;
    // Every break in this block exits with id set to the lookup that returned null, which the
    // throw below reports.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.header;
      PostHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.editorialTopSpace;
      // Because the variable is a plain View, this lookup cannot fail on type, only on absence.
      View editorialTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (editorialTopSpace == null) {
        break missingId;
      }

      id = R.id.editorialNote;
      EditorialNoteView editorialNote = ViewBindings.findChildViewById(rootView, id);
      if (editorialNote == null) {
        break missingId;
      }

      id = R.id.editorialSpace;
      View editorialSpace = ViewBindings.findChildViewById(rootView, id);
      if (editorialSpace == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorText;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.adultView;
      AdultEntryView adultView = ViewBindings.findChildViewById(rootView, id);
      if (adultView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new WidgetBlockEmbedBinding((ConstraintLayout) rootView, card, body, header, title,
          editorialTopSpace, editorialNote, editorialSpace, container, errorText, adultView);
    }
    // The missing view's full resource name is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
