/*
 * Binds the promo variant of an entry header and requires four children: promoSubsiteAvatar,
 * promoSubsiteNameTextView, sponsorText and subscribeButton. Its only factory is bind, which
 * WidgetEntryTopBinding.bind calls with the view found under promoHeader. A missing child stops
 * that call with a NullPointerException naming it.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.SubscribeButton3;

public final class WidgetEntryHeaderPromoBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView promoSubsiteAvatar;

    public final MaterialTextView promoSubsiteNameTextView;

    public final MaterialTextView sponsorText;

    /**
     * Same SubscribeButton3 class as miniSubscribeButton in the plain header, so both header
     * layouts must use that widget class for their subscribe view.
     */
    public final SubscribeButton3 subscribeButton;

    private WidgetEntryHeaderPromoBinding(ConstraintLayout rootView,
            ShapeableImageView promoSubsiteAvatar, MaterialTextView promoSubsiteNameTextView,
            MaterialTextView sponsorText, SubscribeButton3 subscribeButton) {
        this.rootView = rootView;
        this.promoSubsiteAvatar = promoSubsiteAvatar;
        this.promoSubsiteNameTextView = promoSubsiteNameTextView;
        this.sponsorText = sponsorText;
        this.subscribeButton = subscribeButton;
    }

    /**
     * Looks up the four ids in field order and keeps the current one in id. For instance, a layout
     * missing only sponsorText produces a message naming sponsorText, after the avatar and name
     * lookups have succeeded.
     */
    public static WidgetEntryHeaderPromoBinding bind(View rootView) {
        int id = R.id.promoSubsiteAvatar;
        ShapeableImageView promoSubsiteAvatar = ViewBindings.findChildViewById(rootView, R.id.promoSubsiteAvatar);
        if (promoSubsiteAvatar != null) {
            id = R.id.promoSubsiteNameTextView;
            MaterialTextView promoSubsiteNameTextView = ViewBindings.findChildViewById(rootView, R.id.promoSubsiteNameTextView);
            if (promoSubsiteNameTextView != null) {
                id = R.id.sponsorText;
                MaterialTextView sponsorText = ViewBindings.findChildViewById(rootView, R.id.sponsorText);
                if (sponsorText != null) {
                    id = R.id.subscribeButton;
                    SubscribeButton3 subscribeButton = ViewBindings.findChildViewById(rootView, R.id.subscribeButton);
                    if (subscribeButton != null) {
                        return new WidgetEntryHeaderPromoBinding((ConstraintLayout)rootView, promoSubsiteAvatar, promoSubsiteNameTextView, sponsorText, subscribeButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the view given to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
