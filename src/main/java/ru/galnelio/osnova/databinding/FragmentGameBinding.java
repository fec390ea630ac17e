/*
 * Gives typed access to the seven child views of the fragment_game layout: three MaterialTextViews
 * named lives, money and message, two image views, the arena FrameLayout and the start button, all
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind finds each
 * child by id and builds the binding only when all of them are present. A missing child stops bind
 * at that point with a NullPointerException whose message names the id.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView lives;

  @NonNull
  public final MaterialTextView money;

  @NonNull
  public final AppCompatImageView author;

  @NonNull
  public final AppCompatImageView condition;

  @NonNull
  public final FrameLayout arena;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialButton start;

  /**
   * Private; every instance comes from bind, so no field is ever null.
   */
  private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView lives,
      @NonNull MaterialTextView money, @NonNull AppCompatImageView author,
      @NonNull AppCompatImageView condition, @NonNull FrameLayout arena,
      @NonNull MaterialTextView message, @NonNull MaterialButton start) {
    this.rootView = rootView;
    this.lives = lives;
    this.money = money;
    this.author = author;
    this.condition = condition;
    this.arena = arena;
    this.message = message;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; attaching is left to the branch below, which
    // dereferences parent and so requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if lives, money and author are found but condition is not, id ends as R.id.condition.
   * The block breaks before arena is looked up, and the message names the condition id.
   */
  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lives;
      MaterialTextView lives = ViewBindings.findChildViewById(rootView, id);
      if (lives == null) {
        break missingId;
      }

      id = R.id.money;
      MaterialTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.author;
      AppCompatImageView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.condition;
      AppCompatImageView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.arena;
      FrameLayout arena = ViewBindings.findChildViewById(rootView, id);
      if (arena == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentGameBinding((ConstraintLayout) rootView, lives, money, author, condition,
          arena, message, start);
    }
    // The resource name comes from the id left by the failed step, and it is resolved only on this
    // error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
