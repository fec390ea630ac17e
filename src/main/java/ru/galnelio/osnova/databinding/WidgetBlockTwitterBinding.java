/*
 * Binds the widget_block_twitter layout: a MaterialCardView root with ten required children. They
 * cover an avatar, name and handle texts, a guideline, a frame container, body and date
 * SimpleTextViews, an icon, and a likes count with its own icon. inflate creates the views and
 * hands the root to bind, which checks each id in turn and returns a binding only when all ten are
 * found. Otherwise it throws naming the first id that is missing.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;

public final class WidgetBlockTwitterBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final ShapeableImageView avatarView;

    /**
     * Filled from the view with id title.
     */
    public final MaterialTextView nameText;

    public final Guideline guideline;

    public final FrameLayout container;

    /**
     * Filled from the view with id subtitle.
     */
    public final MaterialTextView handleText;

    public final SimpleTextView bodyText;

    public final AppCompatImageView iconView;

    /**
     * Filled from the view with id caption.
     */
    public final SimpleTextView dateText;

    public final MaterialTextView likesText;

    public final AppCompatImageView likeIcon;

    private WidgetBlockTwitterBinding(MaterialCardView rootView, ShapeableImageView avatarView,
                                      MaterialTextView nameText, Guideline guideline,
                                      FrameLayout container, MaterialTextView handleText,
                                      SimpleTextView bodyText, AppCompatImageView iconView,
                                      SimpleTextView dateText, MaterialTextView likesText,
                                      AppCompatImageView likeIcon) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.guideline = guideline;
        this.container = container;
        this.handleText = handleText;
        this.bodyText = bodyText;
        this.iconView = iconView;
        this.dateText = dateText;
        this.likesText = likesText;
        this.likeIcon = likeIcon;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static WidgetBlockTwitterBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static WidgetBlockTwitterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but with attach false returns the card root. With attachToParent
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.widget_block_twitter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetBlockTwitterBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The first eight ids are checked in the same order as in the telegram block binding.
            // likes_count and likes_icon come last, so a missing likes view is reported only when
            // all earlier ones exist.
            id = R.id.avatar;
            ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.subtitle;
            MaterialTextView handleText = ViewBindings.findChildViewById(rootView, id);
            if (handleText == null) {
                break missingId;
            }

            id = R.id.body;
            SimpleTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.caption;
            SimpleTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // A layout without the likes views fails here even if every other child is present,
            // since both likes views are required.
            id = R.id.likes_count;
            MaterialTextView likesText = ViewBindings.findChildViewById(rootView, id);
            if (likesText == null) {
                break missingId;
            }

            id = R.id.likes_icon;
            AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            // Every lookup has passed at this point. The cast of the root to MaterialCardView is
            // the only step left that can throw, with ClassCastException.
            return new WidgetBlockTwitterBinding((MaterialCardView) rootView, avatarView, nameText,
                    guideline, container, handleText, bodyText, iconView, dateText, likesText,
                    likeIcon);
        }
        // id still holds the failed lookup, for example R.id.likes_icon when only the like icon is
        // absent, and getResourceName turns it into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
