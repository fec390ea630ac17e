package ru.galnelio.feature_badges_impl.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.feature_badges.view.BadgeView;

public final class ListitemBadgeBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final BadgeView badgeView;
    public final MaterialCardView cardView;

    /**
     * The arguments are stored as given. rootView and cardView share a type, so their order in the
     * call matters.
     */
    public ListitemBadgeBinding(MaterialCardView rootView, BadgeView badgeView, MaterialCardView cardView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.cardView = cardView;
    }
}
