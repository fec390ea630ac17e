/*
 * Wraps the dialog_fragment_post_hide layout: a RadioGroup, three MaterialRadioButtons, and two
 * card views that each have a text view, all kept in public final fields beside a private root
 * ConstraintLayout. inflate produces the view tree and bind fills the holder. bind looks up the
 * eight ids in order and throws, naming the first one that is absent, before any holder is made.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class DialogFragmentPostHideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * These three fields hold the views with ids button_hide_current, button_hide_author and
   * button_hide_subsite, in that order. The field names do not follow the ids, so match them by
   * the lookups in bind.
   */
  @NonNull
  public final MaterialRadioButton hidePostOnly;

  @NonNull
  public final MaterialRadioButton hidePost;

  @NonNull
  public final MaterialRadioButton hideComplaint;

  @NonNull
  public final MaterialCardView btnCancel;

  @NonNull
  public final MaterialTextView btnCancelText;

  @NonNull
  public final MaterialCardView btnHide;

  @NonNull
  public final MaterialTextView btnHideText;

  private DialogFragmentPostHideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton hidePostOnly,
      @NonNull MaterialRadioButton hidePost, @NonNull MaterialRadioButton hideComplaint,
      @NonNull MaterialCardView btnCancel, @NonNull MaterialTextView btnCancelText,
      @NonNull MaterialCardView btnHide, @NonNull MaterialTextView btnHideText) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.hidePostOnly = hidePostOnly;
    this.hidePost = hidePost;
    this.hideComplaint = hideComplaint;
    this.btnCancel = btnCancel;
    this.btnCancelText = btnCancelText;
    this.btnHide = btnHide;
    this.btnHideText = btnHideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPostHideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving an unattached root with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPostHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below, never by the inflater; parent is used only for layout params. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_post_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPostHideBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.button_hide_current;
      // Cast to MaterialRadioButton on assignment. A view of another class under this id throws
      // ClassCastException.
      MaterialRadioButton hidePostOnly = ViewBindings.findChildViewById(rootView, id);
      if (hidePostOnly == null) {
        break missingId;
      }

      id = R.id.button_hide_author;
      MaterialRadioButton hidePost = ViewBindings.findChildViewById(rootView, id);
      if (hidePost == null) {
        break missingId;
      }

      id = R.id.button_hide_subsite;
      MaterialRadioButton hideComplaint = ViewBindings.findChildViewById(rootView, id);
      if (hideComplaint == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialCardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelText;
      MaterialTextView btnCancelText = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelText == null) {
        break missingId;
      }

      id = R.id.btnHide;
      MaterialCardView btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnHideText;
      MaterialTextView btnHideText = ViewBindings.findChildViewById(rootView, id);
      if (btnHideText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new DialogFragmentPostHideBinding((ConstraintLayout) rootView, radioGroup,
          hidePostOnly, hidePost, hideComplaint, btnCancel, btnCancelText, btnHide, btnHideText);
    }
    // If both btnCancel and btnHide are absent, btnCancel is checked first, so only its name
    // appears. getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
