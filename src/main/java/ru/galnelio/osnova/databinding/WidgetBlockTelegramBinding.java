/*
 * Binds the widget_block_telegram layout: a MaterialCardView root holding eight required children,
 * among them an avatar image, title and subtitle texts, a guideline, a frame container, two
 * SimpleTextViews and an icon. inflate creates the views and passes the root to bind. bind looks
 * up each id in a fixed order and either returns a binding with every field set or throws naming
 * the first missing id.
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

public final class WidgetBlockTelegramBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final ShapeableImageView imageView;

    public final MaterialTextView titleText;

    /**
     * The Guideline is bound like any other child, so the layout must keep it under the guideline
     * id or bind fails.
     */
    public final Guideline guideline;

    /**
     * Looked up under the root by the container id; the root itself is the card.
     */
    public final FrameLayout container;

    public final MaterialTextView subtitleText;

    /**
     * Filled from the view with id body, not from an id matching this name.
     */
    public final SimpleTextView sourceText;

    public final AppCompatImageView iconView;

    /**
     * Filled from the view with id caption.
     */
    public final SimpleTextView quoteText;

    private WidgetBlockTelegramBinding(MaterialCardView rootView, ShapeableImageView imageView,
                                       MaterialTextView titleText, Guideline guideline,
                                       FrameLayout container, MaterialTextView subtitleText,
                                       SimpleTextView sourceText, AppCompatImageView iconView,
                                       SimpleTextView quoteText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.guideline = guideline;
        this.container = container;
        this.subtitleText = subtitleText;
        this.sourceText = sourceText;
        this.iconView = iconView;
        this.quoteText = quoteText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static WidgetBlockTelegramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetBlockTelegramBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation without attaching returns the card root for bind. attachToParent then adds it
        // to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.widget_block_telegram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetBlockTelegramBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups go avatar, title, guideline, container, subtitle, body, icon, caption. If
            // title and caption are both absent, the exception names title, since the first break
            // ends the search.
            id = R.id.avatar;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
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
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.body;
            SimpleTextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.caption;
            SimpleTextView quoteText = ViewBindings.findChildViewById(rootView, id);
            if (quoteText == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The root cast to
            // MaterialCardView is the last check and throws ClassCastException for another root
            // type.
            return new WidgetBlockTelegramBinding((MaterialCardView) rootView, imageView, titleText,
                    guideline, container, subtitleText, sourceText, iconView, quoteText);
        }
        // For a missing body view the message reads like Missing required view with ID:
        // ru.galnelio.osnova:id/body, using the package:type/entry form that getResourceName
        // returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
