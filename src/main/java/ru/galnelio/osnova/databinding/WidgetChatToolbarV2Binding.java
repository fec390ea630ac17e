/*
 * Binds R.layout.widget_chat_toolbar_v2, a ConstraintLayout tree, exposing thirteen children: a
 * navigation button, avatar, title, mute icon, subtitle, typing text, options button, a
 * ConstraintLayout named actionsLayout, and reply, pin, remove, copy and forward buttons. Both
 * inflate and bind end in one private constructor call, made only after every child has been
 * found, so all fields are set together. Every lookup starts from the root, so a view's depth in
 * the tree does not matter to bind, only its ID and class.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetChatToolbarV2Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navigationButton;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView iconMute;

  /**
   * toolbarSubtitle and toolbarTypingText are separate text views, each with its own ID, and bind
   * fails if either is missing.
   */
  @NonNull
  public final MaterialTextView toolbarSubtitle;

  @NonNull
  public final MaterialTextView toolbarTypingText;

  @NonNull
  public final AppCompatImageView optionsButton;

  /**
   * The same class as the root but a different object, found by its own ID.
   */
  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final AppCompatImageView replyButton;

  @NonNull
  public final AppCompatImageView pinButton;

  @NonNull
  public final AppCompatImageView removeButton;

  @NonNull
  public final AppCompatImageView copyButton;

  @NonNull
  public final AppCompatImageView forwardButton;

  private WidgetChatToolbarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView navigationButton, @NonNull ShapeableImageView avatar,
      @NonNull MaterialTextView toolbarTitle, @NonNull AppCompatImageView iconMute,
      @NonNull MaterialTextView toolbarSubtitle, @NonNull MaterialTextView toolbarTypingText,
      @NonNull AppCompatImageView optionsButton, @NonNull ConstraintLayout actionsLayout,
      @NonNull AppCompatImageView replyButton, @NonNull AppCompatImageView pinButton,
      @NonNull AppCompatImageView removeButton, @NonNull AppCompatImageView copyButton,
      @NonNull AppCompatImageView forwardButton) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.avatar = avatar;
    this.toolbarTitle = toolbarTitle;
    this.iconMute = iconMute;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTypingText = toolbarTypingText;
    this.optionsButton = optionsButton;
    this.actionsLayout = actionsLayout;
    this.replyButton = replyButton;
    this.pinButton = pinButton;
    this.removeButton = removeButton;
    this.copyButton = copyButton;
    this.forwardButton = forwardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatToolbarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below is called on
    // it.
    View root = inflater.inflate(R.layout.widget_chat_toolbar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatToolbarV2Binding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order from navigationButton to forwardButton. The first null stops the
    // chain and leaves its ID in id, so when both pinButton and copyButton are missing, the error
    // names pinButton.
    missingId: {
      id = R.id.navigationButton;
      AppCompatImageView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.iconMute;
      AppCompatImageView iconMute = ViewBindings.findChildViewById(rootView, id);
      if (iconMute == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      MaterialTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTypingText;
      MaterialTextView toolbarTypingText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTypingText == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      AppCompatImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.replyButton;
      AppCompatImageView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.pinButton;
      AppCompatImageView pinButton = ViewBindings.findChildViewById(rootView, id);
      if (pinButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      AppCompatImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      AppCompatImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      AppCompatImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      // Every argument here is known to be non-null because each null case broke out above. The
      // cast of rootView has no instanceof check and throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new WidgetChatToolbarV2Binding((ConstraintLayout) rootView, navigationButton, avatar,
          toolbarTitle, iconMute, toolbarSubtitle, toolbarTypingText, optionsButton, actionsLayout,
          replyButton, pinButton, removeButton, copyButton, forwardButton);
    }
    // Runs only after a break; the message is the fixed prefix joined with the resource name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this here, so it reaches the caller of bind or inflate. When it comes from
    // inflate with attachToParent true, the root has already been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
