/*
 * Binds R.layout.widget_enter_message, a ConstraintLayout tree holding seventeen required child
 * views. These are text views, image buttons, several LinearLayouts, a RecyclerView, an inner
 * ConstraintLayout named inputLayout and an AppCompatEditText named text. inflate builds the tree
 * and passes it to bind, while bind works on any tree already inflated; both end in one
 * constructor call made only after every lookup succeeds. The fields are public and final, so
 * callers read and change the views through them but cannot replace them.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetEnterMessageBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView blockText;

  /**
   * replyButton and replyCloseButton are separate required views with their own IDs; bind fails if
   * either is absent.
   */
  @NonNull
  public final AppCompatImageView replyButton;

  @NonNull
  public final LinearLayout noPlusLayout;

  @NonNull
  public final MaterialTextView plusButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialTextView replyAuthor;

  @NonNull
  public final AppCompatImageView replyMessageAttachIcon;

  @NonNull
  public final MaterialTextView replyText;

  @NonNull
  public final AppCompatImageView replyCloseButton;

  /**
   * Needs an adapter and a layout manager from the caller; none is set here.
   */
  @NonNull
  public final RecyclerView attachments;

  /**
   * A second ConstraintLayout, found by ID; it is not the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final AppCompatImageView emojiButton;

  /**
   * An AppCompatEditText under the ID text; the field name refers to the view itself, not to its
   * contents.
   */
  @NonNull
  public final AppCompatEditText text;

  @NonNull
  public final LinearLayout keyboardActions;

  @NonNull
  public final AppCompatImageView contextButton;

  @NonNull
  public final AppCompatImageView attachButton;

  @NonNull
  public final AppCompatImageView sendButton;

  private WidgetEnterMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView blockText, @NonNull AppCompatImageView replyButton,
      @NonNull LinearLayout noPlusLayout, @NonNull MaterialTextView plusButton,
      @NonNull LinearLayout actionsLayout, @NonNull MaterialTextView replyAuthor,
      @NonNull AppCompatImageView replyMessageAttachIcon, @NonNull MaterialTextView replyText,
      @NonNull AppCompatImageView replyCloseButton, @NonNull RecyclerView attachments,
      @NonNull ConstraintLayout inputLayout, @NonNull AppCompatImageView emojiButton,
      @NonNull AppCompatEditText text, @NonNull LinearLayout keyboardActions,
      @NonNull AppCompatImageView contextButton, @NonNull AppCompatImageView attachButton,
      @NonNull AppCompatImageView sendButton) {
    this.rootView = rootView;
    this.blockText = blockText;
    this.replyButton = replyButton;
    this.noPlusLayout = noPlusLayout;
    this.plusButton = plusButton;
    this.actionsLayout = actionsLayout;
    this.replyAuthor = replyAuthor;
    this.replyMessageAttachIcon = replyMessageAttachIcon;
    this.replyText = replyText;
    this.replyCloseButton = replyCloseButton;
    this.attachments = attachments;
    this.inputLayout = inputLayout;
    this.emojiButton = emojiButton;
    this.text = text;
    this.keyboardActions = keyboardActions;
    this.contextButton = contextButton;
    this.attachButton = attachButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEnterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the root is added to parent afterwards only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.widget_enter_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEnterMessageBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups in field order, each setting id before searching, so a break reports the
    // earliest missing view. With text and sendButton both gone, the error names text because its
    // check comes first.
    missingId: {
      id = R.id.blockText;
      MaterialTextView blockText = ViewBindings.findChildViewById(rootView, id);
      if (blockText == null) {
        break missingId;
      }

      id = R.id.replyButton;
      AppCompatImageView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.noPlusLayout;
      LinearLayout noPlusLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPlusLayout == null) {
        break missingId;
      }

      id = R.id.plusButton;
      MaterialTextView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // Looked up from the root by ID, so its place in the tree does not affect the result; only a
      // missing ID or a view of the wrong class does.
      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.replyAuthor;
      MaterialTextView replyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (replyAuthor == null) {
        break missingId;
      }

      id = R.id.replyMessageAttachIcon;
      AppCompatImageView replyMessageAttachIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageAttachIcon == null) {
        break missingId;
      }

      id = R.id.replyText;
      MaterialTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.replyCloseButton;
      AppCompatImageView replyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (replyCloseButton == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      AppCompatImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      // The generic lookup casts to AppCompatEditText; a plain EditText with this ID would throw
      // ClassCastException in bind.
      id = R.id.text;
      AppCompatEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.keyboardActions;
      LinearLayout keyboardActions = ViewBindings.findChildViewById(rootView, id);
      if (keyboardActions == null) {
        break missingId;
      }

      id = R.id.contextButton;
      AppCompatImageView contextButton = ViewBindings.findChildViewById(rootView, id);
      if (contextButton == null) {
        break missingId;
      }

      id = R.id.attachButton;
      AppCompatImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // All seventeen references and the cast root go to the constructor at once; no binding
      // exists before this point, so a failure leaves nothing partly built.
      return new WidgetEnterMessageBinding((ConstraintLayout) rootView, blockText, replyButton,
          noPlusLayout, plusButton, actionsLayout, replyAuthor, replyMessageAttachIcon, replyText,
          replyCloseButton, attachments, inputLayout, emojiButton, text, keyboardActions,
          contextButton, attachButton, sendButton);
    }
    // Only a break reaches here; the name comes from the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind. If inflate called it with attachToParent true, the root is already
    // in parent when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
