/*
 * Holds typed references to the comment composer's views, found by id under one root layout, so
 * callers reach them as fields instead of looking them up again. The static bind method is the
 * only way to create an instance. It looks up nineteen child views in a fixed order, and only when
 * every one is found does it cast the root to ConstraintLayout and pass everything to the private
 * constructor. The first absent id stops the lookups and becomes an exception naming that
 * resource, so a layout that drops or renames any of these ids fails at bind time rather than
 * later through a null field.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.AttachButton;
import ru.galnelio.osnova.view.widget.LinearProgressBar;
import ru.galnelio.osnova.view.widget.MentionEditText;
import ru.galnelio.osnova.view.widget.OsnovaTextView;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

public final class FragmentCommentNewBinding {
  /**
   * The inflated layout itself, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned once in the constructor and is non-null after bind
   * returns, because bind throws before construction if any lookup fails.
   */
  public final AttachButton addImageButton;

  public final AttachButton addLinkButton;

  public final AttachButton addVideoButton;

  public final OsnovaRecyclerView attachments;

  public final ShapeableImageView avatarReply;

  public final OsnovaTextView blockedText;

  public final ConstraintLayout bottomBar;

  public final MentionEditText commentEditText;

  public final ConstraintLayout constraintLayout;

  public final LinearProgressBar linearProgressBar;

  public final RecyclerView mentionsList;

  public final MaterialTextView nameReply;

  public final ProgressBar progressBar;

  public final MaterialCardView publishButton;

  public final MaterialTextView publishButtonText;

  public final ConstraintLayout replyBar;

  public final LinearLayoutCompat spaceView;

  public final MaterialTextView textReply;

  public final OsnovaToolbar toolbar;

  /**
   * Private, so instances come only from bind; it stores the arguments without checks because bind
   * has already rejected any null.
   */
  private FragmentCommentNewBinding(ConstraintLayout rootView, AttachButton addImageButton,
      AttachButton addLinkButton, AttachButton addVideoButton, OsnovaRecyclerView attachments,
      ShapeableImageView avatarReply, OsnovaTextView blockedText, ConstraintLayout bottomBar,
      MentionEditText commentEditText, ConstraintLayout constraintLayout,
      LinearProgressBar linearProgressBar, RecyclerView mentionsList, MaterialTextView nameReply,
      ProgressBar progressBar, MaterialCardView publishButton, MaterialTextView publishButtonText,
      ConstraintLayout replyBar, LinearLayoutCompat spaceView, MaterialTextView textReply,
      OsnovaToolbar toolbar) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.addLinkButton = addLinkButton;
    this.addVideoButton = addVideoButton;
    this.attachments = attachments;
    this.avatarReply = avatarReply;
    this.blockedText = blockedText;
    this.bottomBar = bottomBar;
    this.commentEditText = commentEditText;
    this.constraintLayout = constraintLayout;
    this.linearProgressBar = linearProgressBar;
    this.mentionsList = mentionsList;
    this.nameReply = nameReply;
    this.progressBar = progressBar;
    this.publishButton = publishButton;
    this.publishButtonText = publishButtonText;
    this.replyBar = replyBar;
    this.spaceView = spaceView;
    this.textReply = textReply;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the already inflated root of this layout. Each findChildViewById call searches the
   * root's descendants for the id and yields null when none matches. Its generic result is
   * assigned straight to the declared widget type, so a view of another class under that id fails
   * with ClassCastException instead of the missing-view message.
   */
  public static FragmentCommentNewBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break in this labelled block skips the return and falls to the error code below, with id
    // still holding the failed lookup's value. Lookups run in field order, so only the first
    // missing view is reported: if both nameReply and toolbar are absent, the message names
    // nameReply.
    missingId: {
      id = R.id.addImageButton;
      AttachButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.addLinkButton;
      AttachButton addLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (addLinkButton == null) {
        break missingId;
      }

      id = R.id.addVideoButton;
      AttachButton addVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (addVideoButton == null) {
        break missingId;
      }

      id = R.id.attachments;
      OsnovaRecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.avatarReply;
      ShapeableImageView avatarReply = ViewBindings.findChildViewById(rootView, id);
      if (avatarReply == null) {
        break missingId;
      }

      id = R.id.blockedText;
      OsnovaTextView blockedText = ViewBindings.findChildViewById(rootView, id);
      if (blockedText == null) {
        break missingId;
      }

      // The field is bottomBar but the resource id is bottom_bar, so renaming one side without the
      // other breaks this lookup.
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      MentionEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearProgressBar;
      LinearProgressBar linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      id = R.id.mentionsList;
      RecyclerView mentionsList = ViewBindings.findChildViewById(rootView, id);
      if (mentionsList == null) {
        break missingId;
      }

      id = R.id.nameReply;
      MaterialTextView nameReply = ViewBindings.findChildViewById(rootView, id);
      if (nameReply == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publishButton;
      MaterialCardView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.publishButtonText;
      MaterialTextView publishButtonText = ViewBindings.findChildViewById(rootView, id);
      if (publishButtonText == null) {
        break missingId;
      }

      id = R.id.replyBar;
      ConstraintLayout replyBar = ViewBindings.findChildViewById(rootView, id);
      if (replyBar == null) {
        break missingId;
      }

      id = R.id.spaceView;
      LinearLayoutCompat spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.textReply;
      MaterialTextView textReply = ViewBindings.findChildViewById(rootView, id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, and that check comes only after the child lookups.
      return new FragmentCommentNewBinding((ConstraintLayout) rootView, addImageButton,
          addLinkButton, addVideoButton, attachments, avatarReply, blockedText, bottomBar,
          commentEditText, constraintLayout, linearProgressBar, mentionsList, nameReply, progressBar,
          publishButton, publishButtonText, replyBar, spaceView, textReply, toolbar);
    }
    // getResourceName turns the numeric id back into its full package, type and entry name so the
    // message is readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
