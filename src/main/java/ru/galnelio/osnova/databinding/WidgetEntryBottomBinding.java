/*
 * Binds the views of the widget_entry_bottom layout to typed fields, so callers can reach its
 * action, attach, comment, fave, hits, rating, recoub, repost, share and write views without their
 * own id lookups. inflate builds the layout and hands its root to bind. bind looks up each
 * required child id in a fixed order and then either builds the binding through the private
 * constructor or throws an exception naming the first id it could not find. A binding holds only
 * references to views that already exist in the hierarchy and keeps no other state.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.SquareImageView;
import ru.galnelio.osnova.view.widget.ticker.TickerView;

/**
 * Instances come only from bind, because the constructor is private, and inflate also ends in
 * bind, so every instance has passed the full set of presence checks.
 */
public final class WidgetEntryBottomBinding {
  /**
   * Layout root: the same object bind received, cast to ConstraintLayout. bind fails with
   * ClassCastException if the root is any other class, but only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout root;

    /**
     * Each public view field holds the descendant of root found by the id of the same name. None
     * can be null, since bind throws before construction when any lookup returns null.
     */
    public final FlexboxLayout actionsLayout;

    public final AppCompatImageView attachIcon;

    public final MaterialCardView commentsButton;

    public final AppCompatImageView commentsIcon;

    public final MaterialTextView commentsNewText;

    public final MaterialTextView commentsText;

    /**
     * Declared as plain View, so the layout may use any view class for this id without breaking
     * the typed lookup in bind.
     */
    public final View divider;

    public final MaterialCardView faveButton;

    public final AppCompatImageView faveIcon;

    public final LinearLayoutCompat hitsLayout;

    /**
     * hitsTicker and ratingCount share the TickerView type. The layout must declare that class, or
     * a subclass, for these ids, or the assignment in bind throws ClassCastException.
     */
    public final TickerView hitsTicker;

    public final TickerView ratingCount;

    /**
     * ratingDown and ratingUp are typed as FrameLayout and their icons as SquareImageView.
     * Changing any of these classes in the layout means changing the matching field, constructor
     * parameter and local in bind together.
     */
    public final FrameLayout ratingDown;

    public final SquareImageView ratingDownIcon;

    public final LinearLayoutCompat ratingLayout;

    public final FrameLayout ratingUp;

    public final SquareImageView ratingUpIcon;

    public final MaterialCardView recoubButton;

    public final MaterialTextView recoubText;

    public final MaterialCardView repostButton;

    public final AppCompatImageView repostIcon;

    public final MaterialTextView repostText;

    public final MaterialCardView shareButton;

    public final MaterialCardView writeCard;

    public final ConstraintLayout writeLayout;

    /**
     * Takes the views in the order bind looks them up. Adding a view to the layout means adding a
     * parameter here, a field, and a lookup step in bind at the matching position.
     */
    private WidgetEntryBottomBinding(ConstraintLayout root, FlexboxLayout actionsLayout,
            AppCompatImageView attachIcon, MaterialCardView commentsButton,
            AppCompatImageView commentsIcon, MaterialTextView commentsNewText,
            MaterialTextView commentsText, View divider, MaterialCardView faveButton,
            AppCompatImageView faveIcon, LinearLayoutCompat hitsLayout, TickerView hitsTicker,
            TickerView ratingCount, FrameLayout ratingDown, SquareImageView ratingDownIcon,
            LinearLayoutCompat ratingLayout, FrameLayout ratingUp, SquareImageView ratingUpIcon,
            MaterialCardView recoubButton, AppCompatImageView recoubIcon,
            MaterialTextView recoubText, MaterialCardView repostButton, AppCompatImageView repostIcon,
            MaterialTextView repostText, MaterialCardView shareButton, AppCompatImageView shareIcon,
            MaterialCardView writeCard, ConstraintLayout writeLayout) {
    // These are plain reference assignments: no view is modified or given a listener, so building
    // a binding leaves the hierarchy as it was.
    this.root = root;
        this.actionsLayout = actionsLayout;
        this.attachIcon = attachIcon;
        this.commentsButton = commentsButton;
        this.commentsIcon = commentsIcon;
        this.commentsNewText = commentsNewText;
        this.commentsText = commentsText;
        this.divider = divider;
        this.faveButton = faveButton;
        this.faveIcon = faveIcon;
        this.hitsLayout = hitsLayout;
        this.hitsTicker = hitsTicker;
        this.ratingCount = ratingCount;
        this.ratingDown = ratingDown;
        this.ratingDownIcon = ratingDownIcon;
        this.ratingLayout = ratingLayout;
        this.ratingUp = ratingUp;
        this.ratingUpIcon = ratingUpIcon;
        this.recoubButton = recoubButton;
        this.recoubText = recoubText;
        this.repostButton = repostButton;
        this.repostIcon = repostIcon;
        this.repostText = repostText;
        this.shareButton = shareButton;
        this.writeCard = writeCard;
        this.writeLayout = writeLayout;
    }

    /**
     * Checks the required children one at a time, each nested inside the previous success, so the
     * lookups stop at the first miss. On success it returns a binding over the given view and
     * never returns null. rootView must be the layout's root, because the search covers only its
     * descendants; passing a child or an unrelated view leads to the missing-view exception.
     */
    public static WidgetEntryBottomBinding bind(View rootView) {
        // id always holds the id of the lookup being attempted, and when a check fails, control
        // falls out of the nesting with id still set to that view. For example, if actionsLayout
        // and attachIcon are found but commentsButton is not, id equals R.id.commentsButton when
        // the exception message is built.
        int id = R.id.actionsLayout;
        // findChildViewById returns null when no descendant has the id. The local's declared type
        // is applied as a cast, so a view of the wrong class throws ClassCastException here
        // instead of reaching the missing-view message.
        FlexboxLayout actionsLayout = ViewBindings.findChildViewById(rootView, R.id.actionsLayout);
        if (actionsLayout != null) {
            id = R.id.attachIcon;
            AppCompatImageView attachIcon = ViewBindings.findChildViewById(rootView, R.id.attachIcon);
            if (attachIcon != null) {
                id = R.id.commentsButton;
                MaterialCardView commentsButton = ViewBindings.findChildViewById(rootView, R.id.commentsButton);
                if (commentsButton != null) {
                    id = R.id.commentsIcon;
                    AppCompatImageView commentsIcon = ViewBindings.findChildViewById(rootView, R.id.commentsIcon);
                    if (commentsIcon != null) {
                        id = R.id.commentsNewText;
                        MaterialTextView commentsNewText = ViewBindings.findChildViewById(rootView, R.id.commentsNewText);
                        if (commentsNewText != null) {
                            id = R.id.commentsText;
                            MaterialTextView commentsText = ViewBindings.findChildViewById(rootView, R.id.commentsText);
                            if (commentsText != null) {
                                id = R.id.divider;
                                View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                                if (divider != null) {
                                    id = R.id.faveButton;
                                    MaterialCardView faveButton = ViewBindings.findChildViewById(rootView, R.id.faveButton);
                                    if (faveButton != null) {
                                        id = R.id.faveIcon;
                                        AppCompatImageView faveIcon = ViewBindings.findChildViewById(rootView, R.id.faveIcon);
                                        if (faveIcon != null) {
                                            id = R.id.hitsLayout;
                                            LinearLayoutCompat hitsLayout = ViewBindings.findChildViewById(rootView, R.id.hitsLayout);
                                            if (hitsLayout != null) {
                                                id = R.id.hitsTicker;
                                                TickerView hitsTicker = ViewBindings.findChildViewById(rootView, R.id.hitsTicker);
                                                if (hitsTicker != null) {
                                                    id = R.id.ratingCount;
                                                    TickerView ratingCount = ViewBindings.findChildViewById(rootView, R.id.ratingCount);
                                                    if (ratingCount != null) {
                                                        id = R.id.ratingDown;
                                                        FrameLayout ratingDown = ViewBindings.findChildViewById(rootView, R.id.ratingDown);
                                                        if (ratingDown != null) {
                                                            id = R.id.ratingDownIcon;
                                                            SquareImageView ratingDownIcon = ViewBindings.findChildViewById(rootView, R.id.ratingDownIcon);
                                                            if (ratingDownIcon != null) {
                                                                id = R.id.ratingLayout;
                                                                LinearLayoutCompat ratingLayout = ViewBindings.findChildViewById(rootView, R.id.ratingLayout);
                                                                if (ratingLayout != null) {
                                                                    id = R.id.ratingUp;
                                                                    FrameLayout ratingUp = ViewBindings.findChildViewById(rootView, R.id.ratingUp);
                                                                    if (ratingUp != null) {
                                                                        id = R.id.ratingUpIcon;
                                                                        SquareImageView ratingUpIcon = ViewBindings.findChildViewById(rootView, R.id.ratingUpIcon);
                                                                        if (ratingUpIcon != null) {
                                                                            id = R.id.recoubButton;
                                                                            MaterialCardView recoubButton = ViewBindings.findChildViewById(rootView, R.id.recoubButton);
                                                                            if (recoubButton != null) {
                                                                                id = R.id.recoubIcon;
                                                                                AppCompatImageView recoubIcon = ViewBindings.findChildViewById(rootView, R.id.recoubIcon);
                                                                                if (recoubIcon != null) {
                                                                                    id = R.id.recoubText;
                                                                                    MaterialTextView recoubText = ViewBindings.findChildViewById(rootView, R.id.recoubText);
                                                                                    if (recoubText != null) {
                                                                                        id = R.id.repostButton;
                                                                                        MaterialCardView repostButton = ViewBindings.findChildViewById(rootView, R.id.repostButton);
                                                                                        if (repostButton != null) {
                                                                                            id = R.id.repostIcon;
                                                                                            AppCompatImageView repostIcon = ViewBindings.findChildViewById(rootView, R.id.repostIcon);
                                                                                            if (repostIcon != null) {
                                                                                                id = R.id.repostText;
                                                                                                MaterialTextView repostText = ViewBindings.findChildViewById(rootView, R.id.repostText);
                                                                                                if (repostText != null) {
                                                                                                    id = R.id.shareButton;
                                                                                                    MaterialCardView shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
                                                                                                    if (shareButton != null) {
                                                                                                        id = R.id.shareIcon;
                                                                                                        AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.shareIcon);
                                                                                                        if (shareIcon != null) {
                                                                                                            id = R.id.writeCard;
                                                                                                            MaterialCardView writeCard = ViewBindings.findChildViewById(rootView, R.id.writeCard);
                                                                                                            if (writeCard != null) {
                                                                                                                id = R.id.writeLayout;
                                                                                                                ConstraintLayout writeLayout = ViewBindings.findChildViewById(rootView, R.id.writeLayout);
                                                                                                                if (writeLayout != null) {
                                                                                                                    // Reached only when all 27 lookups have succeeded.
                                                                                                                    // The root cast happens at this point, so a root of
                                                                                                                    // the wrong class is reported only for a layout that
                                                                                                                    // otherwise has every child.
                                                                                                                    return new WidgetEntryBottomBinding((ConstraintLayout)rootView, actionsLayout, attachIcon, commentsButton, commentsIcon, commentsNewText, commentsText, divider, faveButton, faveIcon, hitsLayout, hitsTicker, ratingCount, ratingDown, ratingDownIcon, ratingLayout, ratingUp, ratingUpIcon, recoubButton, recoubIcon, recoubText, repostButton, repostIcon, repostText, shareButton, shareIcon, writeCard, writeLayout);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name, so
        // the message identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a caller catching only other exception types sees
        // it propagate, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates widget_entry_bottom and binds it in one call. parent may be null only when
     * attachToParent is false; when it is true, addView on a null parent throws before binding
     * runs.
     */
    public static WidgetEntryBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false, so attaching stays under this method's control. A
        // non-null parent still lets the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.widget_entry_bottom, parent, false);
        // Attaching happens before bind, so if bind then throws, the inflated view has already
        // been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes this throw, so a layout that matches only in part never yields a
        // binding.
        return bind(root);
    }
}
