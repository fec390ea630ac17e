/*
 * Gives typed access to the chat screen's views: toolbar, message recycler, a date card with its
 * text, a scroll button, the message entry view and a state view, all under a ConstraintLayout
 * root. inflate creates the tree and passes the root to bind. bind looks up the seven children one
 * by one and either returns a fully populated binding or throws, naming the first id it could not
 * find. Fields are final, so a binding always refers to the tree it was built from.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.StateView2;
import ru.galnelio.osnova.view.widget.messages.ChatToolbarV2;
import ru.galnelio.osnova.view.widget.messages.MessageEnterView;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatToolbarV2 toolbar;

  @NonNull
  public final OsnovaRecyclerView recycler;

  /**
   * dateCard and dateText are looked up separately by id, so each must exist in the layout even
   * though they are used together.
   */
  @NonNull
  public final MaterialCardView dateCard;

  @NonNull
  public final MaterialTextView dateText;

  /**
   * Declared as a FrameLayout rather than a button type, so the view with this id must be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout scrollButton;

  @NonNull
  public final MessageEnterView messageEnter;

  @NonNull
  public final StateView2 stateView;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ChatToolbarV2 toolbar,
      @NonNull OsnovaRecyclerView recycler, @NonNull MaterialCardView dateCard,
      @NonNull MaterialTextView dateText, @NonNull FrameLayout scrollButton,
      @NonNull MessageEnterView messageEnter, @NonNull StateView2 stateView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.dateCard = dateCard;
    this.dateText = dateText;
    this.scrollButton = scrollButton;
    this.messageEnter = messageEnter;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root, not the parent, comes back from the inflater. The parent
    // is still passed so the root gets layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Holds the id being searched. A break leaves the labeled block with this value intact for the
    // error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      ChatToolbarV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      OsnovaRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.dateCard;
      MaterialCardView dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.scrollButton;
      // findChildViewById has a generic return type, so if the view with this id is of a different
      // class, the mismatch shows up as a ClassCastException at this assignment, not as null.
      FrameLayout scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }

      id = R.id.messageEnter;
      MessageEnterView messageEnter = ViewBindings.findChildViewById(rootView, id);
      if (messageEnter == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView2 stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root is cast to
      // ConstraintLayout, the type getRoot returns.
      return new FragmentChatBinding((ConstraintLayout) rootView, toolbar, recycler, dateCard,
          dateText, scrollButton, messageEnter, stateView);
    }
    // Converts the failing id, for example the one for stateView, into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
