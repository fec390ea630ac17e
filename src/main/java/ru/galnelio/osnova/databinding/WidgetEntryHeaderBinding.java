/*
 * Binds the header views of an entry widget: author, subsite, date, menu, pin and subscribe views,
 * after checking that eleven required child ids are present. Only bind creates instances and this
 * class has no inflate. WidgetEntryTopBinding.bind calls it with the view it finds under
 * defaultHeader. When a child is missing, no binding is built and the first missing id is named in
 * a NullPointerException.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.SubscribeButton3;

public final class WidgetEntryHeaderBinding {
    /**
     * Root of the header, cast from the view passed to bind, so the header's root must be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field refers to the descendant with the matching id, and the checks in bind
     * guarantee that none is null.
     */
    public final MaterialCardView authorButton;

    public final MaterialTextView authorNameTextView;

    public final MaterialTextView dateText;

    public final AppCompatImageView menuIcon;

    /**
     * Typed as the SubscribeButton3 widget, so the layout must declare that class for
     * miniSubscribeButton; any other class fails in bind with ClassCastException.
     */
    public final SubscribeButton3 miniSubscribeButton;

    public final AppCompatImageView pinIcon;

    public final ShapeableImageView subsiteAvatarImageView;

    public final MaterialCardView subsiteButton;

    public final MaterialTextView subsiteNameTextView;

    /**
     * Parameters follow the lookup order in bind, so adding a view means matching edits here, in
     * the field list and in bind.
     */
    private WidgetEntryHeaderBinding(ConstraintLayout rootView, MaterialCardView authorButton,
            MaterialTextView authorNameTextView, MaterialTextView dateText,
            LinearLayoutCompat endView, FlexboxLayout flexBox, AppCompatImageView menuIcon,
            SubscribeButton3 miniSubscribeButton, AppCompatImageView pinIcon,
            ShapeableImageView subsiteAvatarImageView, MaterialCardView subsiteButton,
            MaterialTextView subsiteNameTextView) {
        this.rootView = rootView;
        this.authorButton = authorButton;
        this.authorNameTextView = authorNameTextView;
        this.dateText = dateText;
        this.menuIcon = menuIcon;
        this.miniSubscribeButton = miniSubscribeButton;
        this.pinIcon = pinIcon;
        this.subsiteAvatarImageView = subsiteAvatarImageView;
        this.subsiteButton = subsiteButton;
        this.subsiteNameTextView = subsiteNameTextView;
    }

    /**
     * Each check is nested in the previous one, so a call reports at most one missing view: the
     * first in this order. For example, with authorButton, authorNameTextView and dateText present
     * but endView missing, id is R.id.endView when control reaches the throw.
     */
    public static WidgetEntryHeaderBinding bind(View rootView) {
        int id = R.id.authorButton;
        MaterialCardView authorButton = ViewBindings.findChildViewById(rootView, R.id.authorButton);
        if (authorButton != null) {
            id = R.id.authorNameTextView;
            MaterialTextView authorNameTextView = ViewBindings.findChildViewById(rootView, R.id.authorNameTextView);
            if (authorNameTextView != null) {
                id = R.id.dateText;
                MaterialTextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
                if (dateText != null) {
                    // endView and flexBox are required like the other ids, so a layout missing
                    // either makes bind throw with that id's name.
                    id = R.id.endView;
                    LinearLayoutCompat endView = ViewBindings.findChildViewById(rootView, R.id.endView);
                    if (endView != null) {
                        id = R.id.flexBox;
                        FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, R.id.flexBox);
                        if (flexBox != null) {
                            id = R.id.menuIcon;
                            AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, R.id.menuIcon);
                            if (menuIcon != null) {
                                id = R.id.miniSubscribeButton;
                                SubscribeButton3 miniSubscribeButton = ViewBindings.findChildViewById(rootView, R.id.miniSubscribeButton);
                                if (miniSubscribeButton != null) {
                                    id = R.id.pinIcon;
                                    AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, R.id.pinIcon);
                                    if (pinIcon != null) {
                                        id = R.id.subsiteAvatarImageView;
                                        ShapeableImageView subsiteAvatarImageView = ViewBindings.findChildViewById(rootView, R.id.subsiteAvatarImageView);
                                        if (subsiteAvatarImageView != null) {
                                            id = R.id.subsiteButton;
                                            MaterialCardView subsiteButton = ViewBindings.findChildViewById(rootView, R.id.subsiteButton);
                                            if (subsiteButton != null) {
                                                id = R.id.subsiteNameTextView;
                                                MaterialTextView subsiteNameTextView = ViewBindings.findChildViewById(rootView, R.id.subsiteNameTextView);
                                                if (subsiteNameTextView != null) {
                                                    // Runs only after all eleven lookups succeed, and
                                                    // the root cast is the last step that can fail.
                                                    return new WidgetEntryHeaderBinding((ConstraintLayout)rootView, authorButton, authorNameTextView, dateText, endView, flexBox, menuIcon, miniSubscribeButton, pinIcon, subsiteAvatarImageView, subsiteButton, subsiteNameTextView);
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
        // The message names the resource for id, the last id tried, which is the first one found
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view that was given to bind, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
