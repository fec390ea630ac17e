/*
 * Binds the views of a ConstraintLayout-rooted layout by id and keeps them as final public fields.
 * bind looks the views up one by one in declaration order and remembers the last id tried. At the
 * first absent view it leaves a labeled block, so that view's resource name goes into a
 * NullPointerException. Only when every lookup succeeds does it cast the root and call the private
 * constructor, so a binding is never partly filled.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.view.widget.AttachButton;
import ru.galnelio.osnova.view.widget.LinearProgressBar;
import ru.galnelio.osnova.view.widget.OsnovaEditText;
import ru.galnelio.osnova.view.widget.RemoveButton;
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;
import ru.galnelio.osnova.view.widget.toolbar.OsnovaToolbar;

/**
 * Typed references to the views of the new-entry screen, whose root must be a ConstraintLayout.
 * All 21 views are required. There is no inflate here, so callers inflate the layout themselves
 * and pass the root to bind. The ids come from ru.galnelio.dtf.R, not from this package.
 */
public final class FragmentEntryNewBinding {
  /**
   * Private; getRoot is the only accessor, returning it with the ConstraintLayout type that bind
   * casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachButton addImageButton;

  @NonNull
  public final AttachButton addLinkButton;

  @NonNull
  public final AttachButton addVideoButton;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Distinct from the root even though both are ConstraintLayouts; bind finds it by its own id.
   */
  @NonNull
  public final ConstraintLayout attachesContainer;

  @NonNull
  public final OsnovaRecyclerView attachments;

  @NonNull
  public final SimpleTextView blockedText;

  @NonNull
  public final AppCompatImageView downIcon;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final LinkBlockView linkBlock;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final LinearProgressBar progress;

  @NonNull
  public final MaterialCardView publishButton;

  @NonNull
  public final MaterialTextView publishButtonText;

  @NonNull
  public final RemoveButton removeLinkButton;

  @NonNull
  public final LinearLayoutCompat spaceView;

  @NonNull
  public final AppCompatImageView subsiteAvatar;

  @NonNull
  public final MaterialTextView subsiteName;

  @NonNull
  public final MaterialCardView subsiteSelector;

  @NonNull
  public final OsnovaEditText text;

  @NonNull
  public final OsnovaToolbar toolbar;

  /**
   * Reached only from bind, after every lookup returned non-null, so no field here is null.
   */
  private FragmentEntryNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachButton addImageButton, @NonNull AttachButton addLinkButton,
      @NonNull AttachButton addVideoButton, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout attachesContainer, @NonNull OsnovaRecyclerView attachments,
      @NonNull SimpleTextView blockedText, @NonNull AppCompatImageView downIcon,
      @NonNull RelativeLayout fragmentContainer, @NonNull LinkBlockView linkBlock,
      @NonNull ConstraintLayout linkLayout, @NonNull LinearProgressBar progress,
      @NonNull MaterialCardView publishButton, @NonNull MaterialTextView publishButtonText,
      @NonNull RemoveButton removeLinkButton, @NonNull LinearLayoutCompat spaceView,
      @NonNull AppCompatImageView subsiteAvatar, @NonNull MaterialTextView subsiteName,
      @NonNull MaterialCardView subsiteSelector, @NonNull OsnovaEditText text,
      @NonNull OsnovaToolbar toolbar) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.addLinkButton = addLinkButton;
    this.addVideoButton = addVideoButton;
    this.appBar = appBar;
    this.attachesContainer = attachesContainer;
    this.attachments = attachments;
    this.blockedText = blockedText;
    this.downIcon = downIcon;
    this.fragmentContainer = fragmentContainer;
    this.linkBlock = linkBlock;
    this.linkLayout = linkLayout;
    this.progress = progress;
    this.publishButton = publishButton;
    this.publishButtonText = publishButtonText;
    this.removeLinkButton = removeLinkButton;
    this.spaceView = spaceView;
    this.subsiteAvatar = subsiteAvatar;
    this.subsiteName = subsiteName;
    this.subsiteSelector = subsiteSelector;
    this.text = text;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object bind was given, after the cast.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // A break from any check below skips the return and falls to the error path after the block;
    // the order of the checks decides which id is reported when several are absent.
    missingId: {
      id = R.id.addImageButton;
      // findChildViewById returns null when no view with this id is found, and its generic result
      // is cast to AttachButton on assignment, so a view of another class fails with
      // ClassCastException rather than the missing-id error.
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

      // The field is named appBar but the id is appbar, so the layout must keep the lowercase id
      // for this lookup to succeed.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.attachesContainer;
      ConstraintLayout attachesContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachesContainer == null) {
        break missingId;
      }

      id = R.id.attachments;
      OsnovaRecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.blockedText;
      SimpleTextView blockedText = ViewBindings.findChildViewById(rootView, id);
      if (blockedText == null) {
        break missingId;
      }

      id = R.id.downIcon;
      AppCompatImageView downIcon = ViewBindings.findChildViewById(rootView, id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.linkBlock;
      LinkBlockView linkBlock = ViewBindings.findChildViewById(rootView, id);
      if (linkBlock == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      ConstraintLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.removeLinkButton;
      RemoveButton removeLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (removeLinkButton == null) {
        break missingId;
      }

      id = R.id.spaceView;
      LinearLayoutCompat spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.subsiteAvatar;
      AppCompatImageView subsiteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (subsiteAvatar == null) {
        break missingId;
      }

      id = R.id.subsiteName;
      MaterialTextView subsiteName = ViewBindings.findChildViewById(rootView, id);
      if (subsiteName == null) {
        break missingId;
      }

      id = R.id.subsiteSelector;
      MaterialCardView subsiteSelector = ViewBindings.findChildViewById(rootView, id);
      if (subsiteSelector == null) {
        break missingId;
      }

      // FragmentIgnoredTagAddPreferencesBinding also looks up R.id.text, as an AppCompatEditText;
      // each lookup stays inside its own root, so the shared id takes the type declared by
      // whichever layout is bound.
      id = R.id.text;
      OsnovaEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The toolbar id is bound as OsnovaToolbar here but as SimpleToolbar in the preference
      // bindings, so each layout must declare the matching class.
      id = R.id.toolbar;
      OsnovaToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new FragmentEntryNewBinding((ConstraintLayout) rootView, addImageButton, addLinkButton,
          addVideoButton, appBar, attachesContainer, attachments, blockedText, downIcon,
          fragmentContainer, linkBlock, linkLayout, progress, publishButton, publishButtonText,
          removeLinkButton, spaceView, subsiteAvatar, subsiteName, subsiteSelector, text, toolbar);
    }
    // getResourceName returns the full package:type/name form; if spaceView is missing, the
    // message ends in id/spaceView.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partial or
    // absent binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
