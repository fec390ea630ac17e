package ru.galnelio.feature_badges.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PopupChangeBadgeBinding implements ViewBinding {
    public final ImageView badgeImage;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    /**
     * The views are stored as given; nothing is inflated or checked for null here.
     */
    public PopupChangeBadgeBinding(ConstraintLayout rootView, ImageView badgeImage, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.recyclerView = recyclerView;
    }
}
