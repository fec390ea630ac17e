/*
 * Binds a list-item view tree inflated from R.layout.listitem_chat_message: a ConstraintLayout
 * root with eighteen required children. The children include a nested ConstraintLayout, a project
 * OsnovaTextView, and four views typed only as View. inflate inflates the layout without attaching
 * it, attaches it to parent on request, and calls bind. bind resolves every child by ID in
 * declaration order. It either returns a binding whose final fields refer to all eighteen views,
 * or throws a NullPointerException naming the first missing ID. Because the views are looked up
 * once, holders can reuse the binding for each row without further searches.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.OsnovaTextView;

public final class ListitemChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.select satisfies the lookup; the same holds
   * for hidden, hide and isHidden.
   */
  @NonNull
  public final View select;

  @NonNull
  public final LinearLayout align;

  /**
   * A ConstraintLayout child separate from rootView; getRoot returns the outer layout, not this
   * one.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final MaterialTextView userName;

  @NonNull
  public final AppCompatImageView verified;

  @NonNull
  public final LinearLayout replyBlock;

  @NonNull
  public final MaterialTextView replyAuthor;

  @NonNull
  public final MaterialTextView replyText;

  @NonNull
  public final AppCompatImageView replyImage;

  /**
   * Exposed as OsnovaTextView, so the view under R.id.text must be that class or a subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final OsnovaTextView text;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final MaterialTextView messageTime;

  @NonNull
  public final AppCompatImageView status;

  /**
   * hidden, hide and isHidden are three distinct views with their own IDs, and each is required by
   * bind.
   */
  @NonNull
  public final View hidden;

  @NonNull
  public final View hide;

  @NonNull
  public final View isHidden;

  /**
   * Private, so every instance comes from bind after all eighteen lookups have returned non-null.
   */
  private ListitemChatMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View select,
      @NonNull LinearLayout align, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView avatar, @NonNull LinearLayout userNameLayout,
      @NonNull MaterialTextView userName, @NonNull AppCompatImageView verified,
      @NonNull LinearLayout replyBlock, @NonNull MaterialTextView replyAuthor,
      @NonNull MaterialTextView replyText, @NonNull AppCompatImageView replyImage,
      @NonNull OsnovaTextView text, @NonNull LinearLayout mediaLayout,
      @NonNull MaterialTextView messageTime, @NonNull AppCompatImageView status,
      @NonNull View hidden, @NonNull View hide, @NonNull View isHidden) {
    this.rootView = rootView;
    this.select = select;
    this.align = align;
    this.contentLayout = contentLayout;
    this.avatar = avatar;
    this.userNameLayout = userNameLayout;
    this.userName = userName;
    this.verified = verified;
    this.replyBlock = replyBlock;
    this.replyAuthor = replyAuthor;
    this.replyText = replyText;
    this.replyImage = replyImage;
    this.text = text;
    this.mediaLayout = mediaLayout;
    this.messageTime = messageTime;
    this.status = status;
    this.hidden = hidden;
    this.hide = hide;
    this.isHidden = isHidden;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent serves only to derive layout params for the
    // inflated root.
    View root = inflater.inflate(R.layout.listitem_chat_message, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemChatMessageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.select;
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.align;
      LinearLayout align = ViewBindings.findChildViewById(rootView, id);
      if (align == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Lookups stop at the first failure. A layout lacking both replyBlock and status reports
      // replyBlock, since it comes earlier.
      id = R.id.replyBlock;
      LinearLayout replyBlock = ViewBindings.findChildViewById(rootView, id);
      if (replyBlock == null) {
        break missingId;
      }

      id = R.id.replyAuthor;
      MaterialTextView replyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (replyAuthor == null) {
        break missingId;
      }

      id = R.id.replyText;
      MaterialTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.replyImage;
      AppCompatImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.text;
      // The generic lookup result is assigned to OsnovaTextView; a plain TextView under this ID
      // fails on that assignment rather than being treated as missing.
      OsnovaTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.messageTime;
      MaterialTextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.hidden;
      View hidden = ViewBindings.findChildViewById(rootView, id);
      if (hidden == null) {
        break missingId;
      }

      id = R.id.hide;
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.isHidden;
      View isHidden = ViewBindings.findChildViewById(rootView, id);
      if (isHidden == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all children were found.
      return new ListitemChatMessageBinding((ConstraintLayout) rootView, select, align,
          contentLayout, avatar, userNameLayout, userName, verified, replyBlock, replyAuthor,
          replyText, replyImage, text, mediaLayout, messageTime, status, hidden, hide, isHidden);
    }
    // Converts the failing ID into its resource name, so a missing isHidden yields a message
    // ending in "id/isHidden".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
